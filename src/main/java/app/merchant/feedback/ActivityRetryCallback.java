/*
 * Retry callback used from the merchant status handler's retry dialog; on retry it reloads the
 * activity's currency options through that handler.
 */
package app.merchant.feedback;

import app.ui.callback.RetryCallback;

public final class ActivityRetryCallback implements RetryCallback {
    public final MerchantStatusHandler handler;

    public ActivityRetryCallback(MerchantStatusHandler merchantStatusHandler) {
        this.handler = merchantStatusHandler;
    }

    @Override
    public void onRetry() {
        this.handler.activity.loadCurrencyOptions();
    }
}
