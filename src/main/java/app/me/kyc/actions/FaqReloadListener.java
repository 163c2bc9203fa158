/*
 * Retry callback that reloads the FAQ list by calling loadFaqList on the FaqActivity held by the
 * FaqHolder it was built with.
 */
package app.me.kyc.actions;

import app.ui.callback.RetryCallback;

import com.dravavel.whalelivestream.module.me.activity.FaqActivity;

public final class FaqReloadListener implements RetryCallback {
    public final FaqHolder holder;

    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        FaqActivity faqActivity = this.holder.activity;
        int i = FaqActivity.DEFAULT_VALUE;
        faqActivity.loadFaqList();
    }

    public FaqReloadListener(FaqHolder faqHolder) {
        this.holder = faqHolder;
    }
}
