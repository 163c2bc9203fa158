/*
 * Two distribution channels whose getValue strings are lowercase, e.g. GOOGLEPLAY gives
 * googleplay, unlike the uppercase constant names.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 市场类型
 */
public enum MarketTypeEnum implements Serializable {
    AIO("aio"),
    GOOGLEPLAY("googleplay");

    private final String value;

    MarketTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
