/*
 * Retry action for the guild detail retry dialog. It refreshes the activity's list adapter through
 * the owning connection handler.
 */
package app.signing.guild;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class SigningGuildDetailDialogCallback implements RetryCallback {
    public final SigningGuildConnectionHandler parent;

    @Override
    public void onRetry() {
        PagedAdapter pagedAdapter = this.parent.activity.adapter;
        // If the adapter has not been created yet, retry does nothing.
        if (pagedAdapter != null) {
            pagedAdapter.refresh();
        }
    }

    public SigningGuildDetailDialogCallback(SigningGuildConnectionHandler signingGuildConnectionHandler) {
        this.parent = signingGuildConnectionHandler;
    }
}
