/*
 * Four notification toggles whose getValue strings are lowercase forms of the constant names, e.g.
 * FOLLOWER gives follower.
 */
package com.dravavel.whalelivestream.enumtype;

/**
 * @Desc: 用户设置字段
 */
public enum NotificationSettingsType {
    LIKE("like"),
    COMMENT("comment"),
    FOLLOWER("follower"),
    FOLLOWING("following");

    private final String value;

    NotificationSettingsType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
