/*
 * Two supported regions, each getValue returning a two-letter country code rather than the
 * constant name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 国家地区
 */
public enum CountryEnum implements Serializable {
    MALAYSIA("MY"),
    CHINA("CN");

    private final String value;

    CountryEnum(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
