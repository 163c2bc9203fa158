/*
 * Retry action for the no-following state; it reloads the following tab through the fragment held
 * by its status observer.
 */
package app.chat.ui;

import app.ui.callback.RetryCallback;

public final class RetryFirstListener implements RetryCallback {

    public final FollowingFragment.StatusObserver owner;

    @Override
    public void onRetry() {
        owner.fragment.loadFollowing();
    }


    public RetryFirstListener(FollowingFragment.StatusObserver owner) {
        this.owner = owner;
    }
}
