/*
 * Completes the SMS-verified password reset: a non-null reply shows its message, broadcasts
 * CHANGE_PASSWORD_SUCCESS through AppUtils.postEvent and finishes the activity.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.me.activity.ResetPasswordSmsVerificationActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class ResetPasswordSmsObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final ResetPasswordSmsVerificationActivity activity;

    public ResetPasswordSmsObserver(ResetPasswordSmsVerificationActivity resetPasswordSmsVerificationActivity) {
        this.activity = resetPasswordSmsVerificationActivity;
    }

    @Override
    public void onChanged(Transporter transporter) {
        Transporter transporter2 = transporter;
        // A null reply does nothing and the screen stays open; a non-null one passes its message
        // on without any blank check.
        if (transporter2 != null) {
            this.activity.showMessage(transporter2.getMessage());
            AppUtils.postEvent(new EventMessage(EventBusAction.CHANGE_PASSWORD_SUCCESS));
            this.activity.finish();
        }
    }
}
