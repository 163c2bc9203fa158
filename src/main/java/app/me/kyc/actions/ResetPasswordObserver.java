/*
 * Closes the reset password screen once the request answers: a non-blank server message is shown
 * first, then the activity finishes.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.ResetPasswordActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

public final class ResetPasswordObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final ResetPasswordActivity activity;

    public ResetPasswordObserver(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onChanged(Transporter transporter) {
        String message = transporter.getMessage();
        if (message != null && !kotlin.text.StringsKt.isBlank(message)) {
            this.activity.showMessage(transporter.getMessage());
        }
        // Finishing happens on every emission, whether or not a message was shown.
        this.activity.finish();
    }
}
