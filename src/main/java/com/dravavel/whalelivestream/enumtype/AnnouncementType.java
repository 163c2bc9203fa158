/*
 * Tags an announcement as general or follow-related, each constant's getValue string being equal
 * to its own name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum AnnouncementType implements Serializable {
    ANNOUNCEMENT("ANNOUNCEMENT"), // 公告
    FOLLOWING("FOLLOWING"); // 订阅通知公告

    private final String value;

    AnnouncementType(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
