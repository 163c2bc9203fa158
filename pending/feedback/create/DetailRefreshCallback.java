package feedback.create;

import com.dravavel.whalelivestream.module.feedback.activity.FeedbackDetailActivity;

import app.ui.callback.RetryCallback;

public final class DetailRefreshCallback implements RetryCallback {
    public final OwnerRef1 host;

    /**
     * Retry reloads the feedback detail on the owning FeedbackDetailActivity.
     */
    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        FeedbackDetailActivity feedbackDetailActivity = this.host.this$0;
        int i = FeedbackDetailActivity.DEFAULT_VALUE;
        feedbackDetailActivity.loadFeedbackDetail();
    }

    public DetailRefreshCallback(OwnerRef1 ownerRef1) {
        this.host = ownerRef1;
    }
}
