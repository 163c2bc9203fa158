/*
 * Retry action for the ordinal-3 dialog of ReportConnectionStatusHandler. It reaches the activity
 * through its parent handler and runs loadReportTypes once more.
 */
package app.ui.report;

import app.ui.callback.RetryCallback;

import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;

public final class ReportRetryCallbackSecondary implements RetryCallback {
    public final ReportConnectionStatusHandler parent;

    @Override
    public void onRetry() {
        ReportActivity activity = this.parent.activity;
        int requestCode = ReportActivity.DEFAULT_INDEX;
        // The only work done on retry is this reload.
        activity.loadReportTypes();
    }

    public ReportRetryCallbackSecondary(ReportConnectionStatusHandler parent) {
        this.parent = parent;
    }
}
