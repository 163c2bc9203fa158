package com.dravavel.whalelivestream.module.merchant.activity;

/**
 * The merchant screen whose currency spinner a tap on the spinner's label opens (ThrottledClickHandler
 * case 17).
 */
public final class MerchantSpinnerListener {
    public final MerchantActivity activity;

    public MerchantSpinnerListener(MerchantActivity activity) {
        this.activity = activity;
    }
}
