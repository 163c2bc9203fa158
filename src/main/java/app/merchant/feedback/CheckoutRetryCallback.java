/*
 * Retry callback for the checkout status handler's dialog; on retry it calls loadCheckout on the
 * checkout activity again.
 */
package app.merchant.feedback;

import app.ui.callback.RetryCallback;

public final class CheckoutRetryCallback implements RetryCallback {
    public final CheckoutStatusHandler handler;

    public CheckoutRetryCallback(CheckoutStatusHandler checkoutStatusHandler) {
        this.handler = checkoutStatusHandler;
    }

    @Override
    public void onRetry() {
        this.handler.activity.loadCheckout();
    }
}
