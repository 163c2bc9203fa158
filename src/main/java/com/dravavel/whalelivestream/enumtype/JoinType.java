/*
 * Three stages of a join request, each getValue string identical to its constant name.
 */
package com.dravavel.whalelivestream.enumtype;

/**
 * @Desc: 加入公会类型
 */
public enum JoinType {
    NEW("NEW"),
    PENDING_APPROVAL("PENDING_APPROVAL"),
    APPROVED("APPROVED");

    private final String value;

    JoinType(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
