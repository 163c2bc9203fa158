/*
 * Callback for the retry dialog on the results screen. It refreshes the activity's paged adapter
 * when retry is tapped, and it skips the refresh when no adapter is set.
 */
package app.merchant.feedback;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class ResultRetryCallback implements RetryCallback {
    public final ResultStatusHandler handler;

    public ResultRetryCallback(ResultStatusHandler resultStatusHandler) {
        this.handler = resultStatusHandler;
    }

    @Override
    public void onRetry() {
        PagedAdapter pagedAdapter = this.handler.activity.adapter;
        if (pagedAdapter != null) {
            pagedAdapter.refresh();
        }
    }
}
