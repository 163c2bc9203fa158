/*
 * Retry action used when no filter options have loaded. It reloads the options on the live records
 * screen instead of refreshing the records list.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;

public final class LiveRecordsRefreshCallback implements RetryCallback {
    public final LiveRecordsConnectionHandler parent;

    @Override
    public void onRetry() {
        this.parent.activity.loadOptions();
    }

    public LiveRecordsRefreshCallback(LiveRecordsConnectionHandler liveRecordsConnectionHandler) {
        this.parent = liveRecordsConnectionHandler;
    }
}
