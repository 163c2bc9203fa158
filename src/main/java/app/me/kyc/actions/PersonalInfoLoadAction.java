/*
 * Retry callback for the retry dialog of PersonalInfoStatusHandler: it fetches the profile again
 * with fetchProfile(true) and observes the result with a new PersonalInfoObserver, so a successful
 * reload fills the whole form again.
 */
package app.me.kyc.actions;

import app.ui.callback.RetryCallback;

import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;

public final class PersonalInfoLoadAction implements RetryCallback {
    public final PersonalInfoStatusHandler handler;

    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        PersonalInformationActivity personalInformationActivity = this.handler.activity;
        int i = PersonalInformationActivity.DEFAULT_VALUE;
        personalInformationActivity.getViewModel().fetchProfile(true).observe(personalInformationActivity, new PersonalInfoObserver<>(personalInformationActivity));
    }

    public PersonalInfoLoadAction(PersonalInfoStatusHandler personalInfoStatusHandler) {
        this.handler = personalInfoStatusHandler;
    }
}
