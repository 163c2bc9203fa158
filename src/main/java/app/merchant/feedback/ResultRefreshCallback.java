/*
 * Callback for the inline retry view on the results screen. On retry it refreshes the paged
 * adapter, and it does nothing if no adapter has been created yet.
 */
package app.merchant.feedback;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class ResultRefreshCallback implements RetryCallback {
    public final ResultStatusHandler handler;

    public ResultRefreshCallback(ResultStatusHandler resultStatusHandler) {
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
