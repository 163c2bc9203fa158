/*
 * Seven player states, from NONE and CONNECTING through START to LIVE_END, ERROR, PRIVATE_ROOM and
 * NO_INTERNET; each constant's getValue string equals its name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum LiveStreamPlayerStatus implements Serializable {
    NONE("NONE"),
    CONNECTING("CONNECTING"),
    LIVE_END("LIVE_END"),
    START("START"),
    ERROR("ERROR"),
    PRIVATE_ROOM("PRIVATE_ROOM"),
    NO_INTERNET("NO_INTERNET");

    private final String value;

    LiveStreamPlayerStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
