/*
 * Does the same as BannerRetryCallback and reloads the owner's BannerFragment; StatusChangeHandler
 * passes it to updateLoadingState in its ordinal-3 branch.
 */
package app.chat.ui;

import app.ui.callback.RetryCallback;

public final class BannerRetryCallbackTwo implements RetryCallback {
    public final StatusChangeHandler owner;

    public BannerRetryCallbackTwo(StatusChangeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        BannerFragment fragment = this.owner.fragment;

        int initialIndex = BannerFragment.initialIndex;
        fragment.loadBanners();
    }
}
