/*
 * Two ranking kinds, popular or contributor, each getValue string exactly matching its constant
 * name.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum RankingType implements Serializable {
    POPULAR("POPULAR"),
    CONTRIBUTOR("CONTRIBUTOR");

    private final String value;

    RankingType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
