/*
 * Two upload kinds, IC and IC_BACK, whose getValue returns each constant's name as its stored
 * text.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum UploadTypeEnum implements Serializable {
    IC("IC"),
    IC_BACK("IC_BACK");

    private final String value;

    UploadTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
