/*
 * Retry action for the live records full-screen retry view. It reaches the activity through the
 * owning connection handler and refreshes its records adapter.
 */
package app.signing.guild;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class LiveRecordsPresenterRetryCallback implements RetryCallback {
    public final LiveRecordsConnectionHandler parent;

    @Override
    public void onRetry() {
        PagedAdapter pagedAdapter = this.parent.activity.recordsAdapter;
        // With no adapter yet, retry does nothing.
        if (pagedAdapter != null) {
            pagedAdapter.refresh();
        }
    }

    public LiveRecordsPresenterRetryCallback(LiveRecordsConnectionHandler liveRecordsConnectionHandler) {
        this.parent = liveRecordsConnectionHandler;
    }
}
