/*
 * Date range choices for filtering records, from all time through fixed windows to CUSTOM; each
 * getValue string equals its constant name, e.g. LAST_7_DAYS gives LAST_7_DAYS.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 直播录制参数
 */
public enum LiveRecordOptionKey implements Serializable {
    ALL("ALL"),
    LAST_7_DAYS("LAST_7_DAYS"),
    LAST_14_DAYS("LAST_14_DAYS"),
    THIS_MONTH("THIS_MONTH"),
    LAST_MONTH("LAST_MONTH"),
    CUSTOM("CUSTOM");

    private final String value;

    LiveRecordOptionKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
