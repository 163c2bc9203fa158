/*
 * Retry action for the live records retry dialog. It refreshes the records list adapter through
 * the owning connection handler's activity.
 */
package app.signing.guild;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class LiveRecordsNetworkRetryCallback implements RetryCallback {
    public final LiveRecordsConnectionHandler parent;

    @Override
    public void onRetry() {
        PagedAdapter pagedAdapter = this.parent.activity.recordsAdapter;
        // If the adapter has not been created yet, retrying does nothing.
        if (pagedAdapter != null) {
            pagedAdapter.refresh();
        }
    }

    public LiveRecordsNetworkRetryCallback(LiveRecordsConnectionHandler liveRecordsConnectionHandler) {
        this.parent = liveRecordsConnectionHandler;
    }
}
