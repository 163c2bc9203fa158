/*
 * Single FOLLOWING constant whose getValue returns FOLLOWING; more item kinds need new constants
 * with their strings.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum MessageItemType implements Serializable {
    FOLLOWING("FOLLOWING");

    private final String value;

    MessageItemType(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
