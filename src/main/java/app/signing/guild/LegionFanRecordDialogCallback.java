/*
 * Retry action for the dialog shown by LegionFanRecordStatusHandler. It refreshes the record
 * activity's paged adapter, which it reads when retry runs, so it sees an adapter assigned later,
 * and skips the call while none is set.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class LegionFanRecordDialogCallback implements RetryCallback {
    public final LegionFanRecordStatusHandler owner;

    public LegionFanRecordDialogCallback(LegionFanRecordStatusHandler owner) {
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
