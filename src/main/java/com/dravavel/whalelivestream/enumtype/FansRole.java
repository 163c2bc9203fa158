/*
 * Three room roles, each getValue string equal to its constant name, so the value and name()
 * agree.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 房间角色
 */
public enum FansRole implements Serializable {
    FANS("FANS"),
    ADMIN("ADMIN"),
    SENIOR_ADMIN("SENIOR_ADMIN");

    private final String value;

    FansRole(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
