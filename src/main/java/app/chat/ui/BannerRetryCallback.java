/*
 * Retry callback that makes the owner's BannerFragment fetch its categories again;
 * StatusChangeHandler passes it to showRetryState.
 */
package app.chat.ui;

import app.ui.callback.RetryCallback;

public final class BannerRetryCallback implements RetryCallback {
    public final StatusChangeHandler owner;

    public BannerRetryCallback(StatusChangeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        BannerFragment fragment = this.owner.fragment;

        int initialIndex = BannerFragment.initialIndex;
        fragment.loadBanners();
    }
}
