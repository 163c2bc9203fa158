/*
 * Stream kinds PK and LINK; getValue returns the same text as each constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 直播间类型
 */
public enum LiveStreamType implements Serializable {
    PK("PK"),
    LINK("LINK");

    private final String value;

    LiveStreamType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
