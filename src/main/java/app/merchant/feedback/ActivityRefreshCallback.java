/*
 * Retry callback that, when triggered, asks the merchant activity held by its status handler to
 * reload its currency options.
 */
package app.merchant.feedback;

import app.ui.callback.RetryCallback;

public final class ActivityRefreshCallback implements RetryCallback {
    public final MerchantStatusHandler handler;

    public ActivityRefreshCallback(MerchantStatusHandler merchantStatusHandler) {
        this.handler = merchantStatusHandler;
    }

    @Override
    public void onRetry() {
        this.handler.activity.loadCurrencyOptions();
    }
}
