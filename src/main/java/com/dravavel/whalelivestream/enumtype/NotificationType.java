/*
 * Notification kinds for mic push and pop, link agree, disconnect and reject, user kick, mute and
 * unmute actions, and the request, accept, reject, do-not-disturb and cancel steps of connecting
 * to a VJ.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum NotificationType implements Serializable {
    NONE(""),
    PUSH_MIC("PUSH_MIC"),
    POP_MIC("POP_MIC"),
    CONNECT_AGREE("CONNECT_AGREE"),
    CONNECT_DISCONNECT("CONNECT_DISCONNECT"),
    CONNECT_REJECT("CONNECT_REJECT"),
    /**
     * These three USER_ACTION_ entries line up with the KICK, MUTE and UNMUTE constants of
     * ActionOptionType.
     */
    USER_ACTION_KICK("USER_ACTION_KICK"),
    USER_ACTION_MUTE("USER_ACTION_MUTE"),
    USER_ACTION_UNMUTE("USER_ACTION_UNMUTE"),
    REQUEST_CONNECTVJ("REQUEST_CONNECTVJ"),
    ACCEPT_CONNECTVJ("ACCEPT_CONNECTVJ"),
    REJECT_CONNECTVJ("REJECT_CONNECTVJ"),
    DO_NOT_DISTURB_CONNECTVJ("DO_NOT_DISTURB_CONNECTVJ"),
    CANCEL_CONNECTVJ("CANCEL_CONNECTVJ");

    private final String value;

    NotificationType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
