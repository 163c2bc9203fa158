/*
 * Retry action that reloads the balance on the activity held by the parent profit holder.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;

public final class MyProfitRefreshCallback implements RetryCallback {
    public final MyProfitHolder parent;

    @Override
    public void onRetry() {
        this.parent.activity.loadBalance();
    }

    public MyProfitRefreshCallback(MyProfitHolder myProfitHolder) {
        this.parent = myProfitHolder;
    }
}
