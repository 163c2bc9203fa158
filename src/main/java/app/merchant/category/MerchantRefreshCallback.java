/*
 * Retry action handed to the loading overlay; it reruns the fragment's shared refreshListener
 * through the connection handler that created it.
 */
package app.merchant.category;

import app.ui.callback.RetryCallback;

public final class MerchantRefreshCallback implements RetryCallback {
    public final ConnectionStatusHandler holder;

    public MerchantRefreshCallback(ConnectionStatusHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        this.holder.fragment.refreshListener.onRefresh();
    }
}
