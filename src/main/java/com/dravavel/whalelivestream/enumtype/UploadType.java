/*
 * One upload kind, a profile picture, whose getValue returns the same text as its constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum UploadType implements Serializable {
    PROFILE_PIC("PROFILE_PIC");

    private final String value;

    UploadType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
