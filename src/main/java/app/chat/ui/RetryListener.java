/*
 * Retry action for the error loading state; it reloads the following tab through the fragment held
 * by its status observer.
 */
package app.chat.ui;

import app.ui.callback.RetryCallback;

public final class RetryListener implements RetryCallback {

    public final FollowingFragment.StatusObserver owner;

    @Override
    public void onRetry() {
        owner.fragment.loadFollowing();
    }


    public RetryListener(FollowingFragment.StatusObserver owner) {
        this.owner = owner;
    }
}
