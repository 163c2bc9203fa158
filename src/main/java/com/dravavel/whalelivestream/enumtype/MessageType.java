/*
 * Message kinds covering chat text, room joins and leaves, gifts, link start and disconnect
 * events, channel blocks, reminders, top-ups, lucky draws, announcements and multiple logins;
 * apart from NONE, each getValue string matches its constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum MessageType implements Serializable {
    NONE(""),
    TEXT("TEXT"),
    JOIN_ROOM("JOIN_ROOM"),
    GIFT("GIFT"),
    LEAVE_ROOM("LEAVE_ROOM"),
    END_LIVE("END_LIVE"),
    VIDEO_LINK_WITH("VIDEO_LINK_WITH"),
    AUDIO_LINK_WITH("AUDIO_LINK_WITH"),
    DISCONNECT_LINK_WITH("DISCONNECT_LINK_WITH"),
    BLOCK_CHANNEL("BLOCK_CHANNEL"),
    FRIENDLY_REMINDER("FRIENDLY_REMINDER"),
    GIFT_MESSAGE("GIFT_MESSAGE"),
    TOP_UP_MESSAGE("TOP_UP_MESSAGE"),
    LUCKY_DRAW("LUCKY_DRAW"),
    ANNOUNCEMENT("ANNOUNCEMENT"),
    NEW_JOIN_FAN_ANNOUNCEMENT("NEW_JOIN_FAN_ANNOUNCEMENT"),
    MULTIPLE_LOGIN("MULTIPLE_LOGIN"),
    /**
     * The VJ_ group marks connect and PK sessions starting and ending, plus a combined connect and
     * PK info message.
     */
    VJ_CONNECT_START("VJ_CONNECT_START"),
    VJ_CONNECT_END("VJ_CONNECT_END"),
    VJ_PK_START("VJ_PK_START"),
    VJ_PK_END("VJ_PK_END"),
    VJ_CONNECT_PK_INFO("VJ_CONNECT_PK_INFO");

    private final String value;

    MessageType(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
