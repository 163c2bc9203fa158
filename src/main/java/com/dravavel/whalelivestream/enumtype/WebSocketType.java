/*
 * Two web socket message kinds, VJ_CHANNEL and VJ_END_PK, whose getValue returns the same text as
 * the constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum WebSocketType implements Serializable {
    VJ_CHANNEL("VJ_CHANNEL"),
    VJ_END_PK("VJ_END_PK");

    private final String value;

    WebSocketType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
