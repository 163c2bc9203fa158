/*
 * Follow or unfollow action whose getValue string is the lowercase form of the constant name, e.g.
 * FOLLOW gives follow.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 关注状态
 */
public enum FollowStatus implements Serializable {
    FOLLOW("follow"),
    UNFOLLOW("unfollow");

    private final String value;

    FollowStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
