/*
 * Retry action that reloads the help-desk list on the owning activity, which is the same effect as
 * ListRefreshCallback.
 */
package feedback.create;

import com.dravavel.whalelivestream.module.feedback.activity.FeedbackListActivity;

import app.ui.callback.RetryCallback;

public final class ListReloadCallback implements RetryCallback {
    public final FeedbackListActivity host;

    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        FeedbackListActivity feedbackListActivity = this.host;
        int i = FeedbackListActivity.DEFAULT_VALUE;
        feedbackListActivity.loadHelpDesks();
    }

    public ListReloadCallback(FeedbackListActivity ownerRef1) {
        this.host = ownerRef1;
    }
}
