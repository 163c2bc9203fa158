/*
 * Retry action for the creation screen's retry dialog: it asks the activity, through the owning
 * status handler, to fetch the cover again.
 */
package app.garnero.listener;

import app.ui.callback.RetryCallback;

public final class MissionRetryCallback implements RetryCallback {
    public final MissionStatusHandler handler;

    public MissionRetryCallback(MissionStatusHandler missionStatusHandler) {
        this.handler = missionStatusHandler;
    }

    @Override
    public void onRetry() {
        this.handler.activity.fetchCover();
    }
}
