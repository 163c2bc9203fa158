/*
 * Retry action for the ordinal-1 dialog of ReportConnectionStatusHandler. It reaches the activity
 * through that handler and calls loadReportTypes again.
 */
package app.ui.report;

import app.ui.callback.RetryCallback;

import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;

public final class ReportRetryCallbackPrimary implements RetryCallback {
    public final ReportConnectionStatusHandler parent;

    @Override
    public void onRetry() {
        ReportActivity activity = this.parent.activity;
        int requestCode = ReportActivity.DEFAULT_INDEX;
        // Reloading report types is the only step taken on retry.
        activity.loadReportTypes();
    }

    public ReportRetryCallbackPrimary(ReportConnectionStatusHandler parent) {
        this.parent = parent;
    }
}
