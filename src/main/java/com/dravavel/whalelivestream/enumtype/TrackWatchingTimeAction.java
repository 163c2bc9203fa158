/*
 * Three watching-time tracking actions, each storing text equal to its constant name and returned
 * by getValue.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum TrackWatchingTimeAction implements Serializable {
    NONE("NONE"),
    START("START"),
    END("END");

    private final String value;

    TrackWatchingTimeAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
