/*
 * Four ranking periods, daily, weekly, monthly and total, each carrying a string identical to its
 * constant name that getValue returns.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: VJ排名面板选择范围
 */
public enum RankingDateRangeType implements Serializable {
    DAILY("DAILY"),
    WEEKLY("WEEKLY"),
    MONTHLY("MONTHLY"),
    TOTAL("TOTAL");

    private final String value;

    RankingDateRangeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
