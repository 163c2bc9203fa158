/*
 * Retry action for the ticket detail screen: each retry reloads the feedback detail on the owning
 * activity.
 */
package feedback.create;

import com.dravavel.whalelivestream.module.feedback.activity.FeedbackDetailActivity;

import app.ui.callback.RetryCallback;

public final class DetailRefreshCallback implements RetryCallback {
    public final FeedbackDetailActivity host;

    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        FeedbackDetailActivity feedbackDetailActivity = this.host;
        int i = FeedbackDetailActivity.DEFAULT_VALUE;
        feedbackDetailActivity.loadFeedbackDetail();
    }

    public DetailRefreshCallback(FeedbackDetailActivity ownerRef1) {
        this.host = ownerRef1;
    }
}
