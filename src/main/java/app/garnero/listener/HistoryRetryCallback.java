/*
 * Retry action for the history screen's retry dialog; like the view retry, it refreshes the
 * activity's item controller through the owning status handler.
 */
package app.garnero.listener;

import app.ui.callback.RetryCallback;

public final class HistoryRetryCallback implements RetryCallback {
    public final HistoryStatusHandler handler;

    public HistoryRetryCallback(HistoryStatusHandler historyStatusHandler) {
        this.handler = historyStatusHandler;
    }

    @Override
    public void onRetry() {
        this.handler.activity.getItemController().refresh();
    }
}
