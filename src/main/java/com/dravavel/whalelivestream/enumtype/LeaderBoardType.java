/*
 * Four leaderboard categories; getValue returns a string matching each constant name, so value and
 * name() give the same text.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 排行榜类型
 */
public enum LeaderBoardType implements Serializable {
    VJ("VJ"),
    GUILD("GUILD"),
    CONTRIBUTION("CONTRIBUTION"),
    TOP_FANS("TOP_FANS");

    private final String value;

    LeaderBoardType(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
