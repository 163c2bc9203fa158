/*
 * Single constant GIF, whose getValue string is GIF; adding folders means adding constants with
 * their strings.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 文件夹
 */
public enum Folder implements Serializable {
    GIF("GIF");

    private final String value;

    Folder(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
