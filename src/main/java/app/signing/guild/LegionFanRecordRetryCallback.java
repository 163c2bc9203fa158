/*
 * Retry action for the inline retry view shown by LegionFanRecordStatusHandler. It refreshes the
 * record activity's paged adapter, which it fetches when retry runs, and does nothing if that
 * adapter is still null.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class LegionFanRecordRetryCallback implements RetryCallback {
    public final LegionFanRecordStatusHandler owner;

    public LegionFanRecordRetryCallback(LegionFanRecordStatusHandler owner) {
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
