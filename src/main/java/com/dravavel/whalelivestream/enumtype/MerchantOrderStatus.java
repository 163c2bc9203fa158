/*
 * Five order states, from pending payment to paid, two failed-payment variants and refund; each
 * constant stores its own name as the string getValue returns.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 订单状态
 */
public enum MerchantOrderStatus implements Serializable {
    PENDING_PAYMENT("PENDING_PAYMENT"),
    PAID("PAID"),
    PAYMENT_FAILED_EXPIRED("PAYMENT_FAILED_EXPIRED"),
    PAYMENT_FAILED_REUPLOAD("PAYMENT_FAILED_REUPLOAD"),
    REFUND("REFUND");

    private final String value;

    MerchantOrderStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
