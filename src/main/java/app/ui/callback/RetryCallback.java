/*
 * Single-method callback, invoked with no arguments when a retry is requested.
 */
package app.ui.callback;

public interface RetryCallback {
    void onRetry();
}
