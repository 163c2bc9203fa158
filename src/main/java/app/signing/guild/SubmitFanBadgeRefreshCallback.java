/*
 * Retry action that restarts observation of the fan badge cover on the submit fan badge screen
 * held by the parent holder.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;

public final class SubmitFanBadgeRefreshCallback implements RetryCallback {
    public final SubmitFanBadgeHolder parent;

    @Override
    public void onRetry() {
        this.parent.activity.observeFanBadgeCover();
    }

    public SubmitFanBadgeRefreshCallback(SubmitFanBadgeHolder submitFanBadgeHolder) {
        this.parent = submitFanBadgeHolder;
    }
}
