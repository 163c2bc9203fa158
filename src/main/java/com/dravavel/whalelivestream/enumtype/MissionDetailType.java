/*
 * Two views of mission data, the user's own missions or a ranking, each getValue string equal to
 * its name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: VJ查看任务状态类型
 */
public enum MissionDetailType implements Serializable {
    MY_MISSION("MY_MISSION"),
    RANKING("RANKING");

    private final String value;

    MissionDetailType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
