/*
 * Retry action for the inline retry view shown by SigningGuildStatusHandler. It refreshes the
 * new-guild activity's paged adapter, which it reads when retry runs, and does nothing while it is
 * null.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;
import l2.b.a.n.paging.PagedAdapter;

public final class SigningGuildRetryCallback implements RetryCallback {
    public final SigningGuildStatusHandler owner;

    public SigningGuildRetryCallback(SigningGuildStatusHandler owner) {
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
