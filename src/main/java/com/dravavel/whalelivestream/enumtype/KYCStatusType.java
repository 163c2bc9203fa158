/*
 * Four KYC review states, from awaiting upload to approved or rejected, each value equal to its
 * name.
 */
package com.dravavel.whalelivestream.enumtype;

public enum KYCStatusType {
    PENDING_UPLOAD("PENDING_UPLOAD"),
    PENDING_APPROVAL("PENDING_APPROVAL"),
    REJECTED("REJECTED"),
    APPROVED("APPROVED");

    private final String value;

    KYCStatusType(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
