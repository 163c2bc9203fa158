package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * Declaration order is read by the personal information screen: ordinal 0 shows male, 1 female.
 * The value is what the profile stores and is compared ignoring case.
 */
public enum Gender implements Serializable {
    MALE("MALE"),
    FEMALE("FEMALE");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
