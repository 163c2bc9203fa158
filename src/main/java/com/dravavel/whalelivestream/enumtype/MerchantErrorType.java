/*
 * Three error categories for variant, checkout and product failures; each getValue string repeats
 * its constant name exactly, so value and name() agree.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 购物车相关错误类型
 */
public enum MerchantErrorType implements Serializable {
    ERROR_VARIANT("ERROR_VARIANT"),
    ERROR_CHECKOUT("ERROR_CHECKOUT"),
    ERROR_PRODUCT("ERROR_PRODUCT");

    private final String value;

    MerchantErrorType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
