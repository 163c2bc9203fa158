/*
 * Retry callback for the profile screen's connection-error dialog: it reaches the activity through
 * the ProfileConnectionStatusHandler that created it and reloads the profile, so a retry repeats
 * the original load.
 */
package app.home.callback;

import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;

import app.ui.callback.RetryCallback;

public final class ProfileRetryAction implements RetryCallback {
    public final ProfileConnectionStatusHandler profileHolder;

    public ProfileRetryAction(ProfileConnectionStatusHandler profileHolder) {
        this.profileHolder = profileHolder;
    }

    @Override
    public void onRetry() {
        ProfileActivity profileActivity = profileHolder.activity;

        profileActivity.loadProfile();
    }
}
