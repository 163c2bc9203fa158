/*
 * Lists four item kinds, each carrying a string identical to its constant name; getValue returns
 * that stored string, so renaming a constant leaves the value unchanged.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum AudienceGarneRoAdapterType implements Serializable {
    MISSION_LIST("MISSION_LIST"),
    TOP_RANKING_LIST("TOP_RANKING_LIST"),
    TITLE("TITLE"),
    TITLE_WITH_MENU("TITLE_WITH_MENU");

    private final String value;

    AudienceGarneRoAdapterType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
