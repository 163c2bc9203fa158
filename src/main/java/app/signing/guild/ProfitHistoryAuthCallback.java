/*
 * Retry action for the inline retry view shown by MyProfitHistoryStatusHandler. It refreshes the
 * profit history adapter, which it reads when retry runs, and skips the call while that adapter is
 * null.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class ProfitHistoryAuthCallback implements RetryCallback {
    public final MyProfitHistoryStatusHandler owner;

    public ProfitHistoryAuthCallback(MyProfitHistoryStatusHandler owner) {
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
