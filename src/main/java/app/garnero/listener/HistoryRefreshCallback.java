/*
 * Retry action for the in-page retry view of the history screen: it reloads the list by refreshing
 * the activity's item controller, reached through the status handler that created it.
 */
package app.garnero.listener;

import app.ui.callback.RetryCallback;

public final class HistoryRefreshCallback implements RetryCallback {
    public final HistoryStatusHandler handler;

    public HistoryRefreshCallback(HistoryStatusHandler historyStatusHandler) {
        this.handler = historyStatusHandler;
    }

    @Override
    public void onRetry() {
        this.handler.activity.getItemController().refresh();
    }
}
