/*
 * Five drawer entries, from HOME to LOGOUT, each carrying a string identical to its constant name
 * that getValue returns unchanged.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum MainDrawerType implements Serializable {
    HOME("HOME"),
    REQUEST_TOP_UP("REQUEST_TOP_UP"),
    CHANGE_PHONE_NUMBER("CHANGE_PHONE_NUMBER"),
    CHANGE_PASSWORD("CHANGE_PASSWORD"),
    LOGOUT("LOGOUT");

    private final String value;

    MainDrawerType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
