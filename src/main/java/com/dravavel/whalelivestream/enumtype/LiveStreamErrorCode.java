/*
 * Maps each failure point to a short code string returned by getValue; the codes differ from the
 * constant names, and ERROR_JOIN_CHANNEL's code has two characters while the rest have five.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 直播错误代码
 */
public enum LiveStreamErrorCode implements Serializable {
    ERROR_ENTER_CHAT_ROOM("YX001"),
    ERROR_INIT_API("WL001"),
    ERROR_TRACK_TIME("WL002"),
    ERROR_JOIN_CHANNEL("AG");

    private final String value;

    LiveStreamErrorCode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
