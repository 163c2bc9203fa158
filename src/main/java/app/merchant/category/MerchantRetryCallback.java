/*
 * Retry action handed to showRetryState; like the overlay's callback, it reruns the fragment's
 * shared refreshListener.
 */
package app.merchant.category;

import app.ui.callback.RetryCallback;

public final class MerchantRetryCallback implements RetryCallback {
    public final ConnectionStatusHandler holder;

    public MerchantRetryCallback(ConnectionStatusHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        this.holder.fragment.refreshListener.onRefresh();
    }
}
