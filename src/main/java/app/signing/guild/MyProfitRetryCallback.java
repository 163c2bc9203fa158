/*
 * Retry action that reloads the balance on the parent holder's activity, the same work as the
 * refresh callback.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;

public final class MyProfitRetryCallback implements RetryCallback {
    public final MyProfitHolder parent;

    @Override
    public void onRetry() {
        this.parent.activity.loadBalance();
    }

    public MyProfitRetryCallback(MyProfitHolder myProfitHolder) {
        this.parent = myProfitHolder;
    }
}
