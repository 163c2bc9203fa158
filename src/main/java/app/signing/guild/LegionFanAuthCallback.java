/*
 * Retry action for the retry view shown by LegionFanStatusHandler. It reloads the fan list by
 * refreshing the activity's paged adapter, which it reads when retry runs, and does nothing while
 * that adapter is null.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class LegionFanAuthCallback implements RetryCallback {
    public final LegionFanStatusHandler owner;

    public LegionFanAuthCallback(LegionFanStatusHandler owner) {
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
