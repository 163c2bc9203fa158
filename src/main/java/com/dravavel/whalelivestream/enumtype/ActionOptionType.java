/*
 * Maps each moderation action to a fixed display-case string, read through getValue, which differs
 * in case from the constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: Kick, Mute, Unmute
 */
public enum ActionOptionType implements Serializable {
    KICK("Kick"),
    MUTE("Mute"),
    UNMUTE("Unmute");

    private final String value;

    ActionOptionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
