/*
 * Enumerates three view layouts, each holding a fixed string returned by getValue; only NONE's
 * string, None, differs from its constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 直播界面类型
 */
public enum AgoraViewType implements Serializable {
    NONE("None"),
    Single("Single"),
    PK("PK");

    private final String value;

    AgoraViewType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
