package app.live.main.ui;

import app.ui.callback.RetryCallback;

/**
 * UI-thread task of a list screen that shows the no-data state. It carries the retry action that
 * the refresh button runs; the button is only wired when the action is non-null.
 */
public abstract class RetryClickRunnable implements Runnable {
    public final RetryCallback retryAction;

    public RetryClickRunnable(RetryCallback retryAction) {
        this.retryAction = retryAction;
    }
}
