/*
 * Retry action for the dialog shown by MyProfitHistoryStatusHandler. It refreshes the profit
 * history activity's paged adapter, which it looks up when retry runs, and does nothing if the
 * adapter is not yet set.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class ProfitHistoryDialogCallback implements RetryCallback {
    public final MyProfitHistoryStatusHandler owner;

    public ProfitHistoryDialogCallback(MyProfitHistoryStatusHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        PagedAdapter adapter = owner.activity.adapter;
        if (adapter != null) {
            adapter.refresh();
        }

    }
}
