/*
 * Retry hook for the loading-state view: onRetry calls refreshProfile(true) on the handler's
 * fragment, reloading with a loading status.
 */
package app.chat.ui;

import app.ui.callback.RetryCallback;

public final class RefreshCallback implements RetryCallback {
    public final MeFragment.StatusHandler handler;

    public RefreshCallback(MeFragment.StatusHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRetry() {
        this.handler.fragment.refreshProfile(true);
    }
}
