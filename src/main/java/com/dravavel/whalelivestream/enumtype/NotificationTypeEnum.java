/*
 * Five notification categories, announcements, live streams, feedback replies, mission requests
 * and notices, each getValue string identical to its constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 通知类型
 */
public enum NotificationTypeEnum implements Serializable {
    ANNOUNCEMENT("ANNOUNCEMENT"),
    LIVE_STREAM("LIVE_STREAM"),
    FEEDBACK_REPLIED("FEEDBACK_REPLIED"),
    VJ_MISSION_REQUEST("VJ_MISSION_REQUEST"),
    NOTICE("NOTICE");

    private final String value;

    NotificationTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
