/*
 * Retry action for the dialog shown by LegionFanStatusHandler. It refreshes the fan activity's
 * paged adapter, which it looks up when retry runs, not when it is built, and skips the call if no
 * adapter is set yet.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class LegionFanDialogCallback implements RetryCallback {
    public final LegionFanStatusHandler owner;

    public LegionFanDialogCallback(LegionFanStatusHandler owner) {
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
