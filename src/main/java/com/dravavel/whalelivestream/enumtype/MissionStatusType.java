/*
 * Four mission states, pending through active to rejected or ended; each constant's getValue
 * string is the same as its name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: VJ任务状态类型
 */
public enum MissionStatusType implements Serializable {
    PENDING("PENDING"),
    ACTIVE("ACTIVE"),
    REJECTED("REJECTED"),
    ENDED("ENDED");;

    private final String value;

    MissionStatusType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
