package app.live.main.ui;

import app.ui.callback.RetryCallback;

/**
 * UI-thread task of a list screen that shows the full-page retry state. It carries the screen's
 * retry callback so that the refresh button's click handler can run it; a null callback makes the
 * click do nothing.
 */
public abstract class RetryCallbackRunnable implements Runnable {
    public final RetryCallback retryCallback;

    public RetryCallbackRunnable(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }
}
