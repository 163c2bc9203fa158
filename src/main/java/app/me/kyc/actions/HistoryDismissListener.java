/*
 * Retry callback for the retry dialog that HistoryStatusHandler shows; it refreshes the history
 * adapter, or does nothing while the activity's adapter field is null.
 */
package app.me.kyc.actions;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class HistoryDismissListener implements RetryCallback {
    public final HistoryStatusHandler handler;

    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        PagedAdapter pagedAdapter = this.handler.activity.adapter;
        if (pagedAdapter != null) {
            pagedAdapter.refresh();
        }
    }

    public HistoryDismissListener(HistoryStatusHandler historyStatusHandler) {
        this.handler = historyStatusHandler;
    }
}
