/*
 * Click handlers for the login input screen, invoked with the clicked view. Kind 0 opens the
 * forgot-password screen. Kind 1 validates the form in order (phone number, then password, then
 * the agreement checkbox), shows the message for the first check that fails, and calls login only
 * when all three pass.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.dravavel.whalelivestream.module.authenticate.activity.ForgotPasswordActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.whalemediamy.whalelive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginClickAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(final Object obj) {
        switch (kind) {
        case 0:
        {
            // The clicked view must not be null; otherwise it is unused.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");

            final LoginInputActivity activity = (LoginInputActivity) target;
            final Intent intent = new Intent(activity, ForgotPasswordActivity.class);
            activity.startActivity(intent);

            return Unit.INSTANCE;
        }
        case 1:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");

            final TextInputEditText phoneNumber = (TextInputEditText) ((LoginInputActivity) target)._$_findCachedViewById(R.id.phoneNumber);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");

            // A phone number shorter than six characters is rejected: "12345" fails and "123456"
            // passes. Null text becomes "null" through String.valueOf, which is four characters,
            // so it is rejected too.
            if (String.valueOf(phoneNumber.getText()).length() < 6) {
                ((LoginInputActivity) target).showMessage(R.string.invalid_phone_number);
            }
            else {
                final CustomTextInputLayout password = (CustomTextInputLayout) ((LoginInputActivity) target)._$_findCachedViewById(R.id.password);
                // The password is checked only after the phone number passes, with the same
                // six-character minimum.
                if (String.valueOf(password.getText()).length() < 6) {
                    ((LoginInputActivity) target).showMessage(R.string.password_invalid);
                }
                else {
                    final CheckBox agreementCheckBox = (CheckBox) ((LoginInputActivity) target)._$_findCachedViewById(R.id.agreementCheckBox);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(agreementCheckBox, "agreementCheckBox");
                    // Login runs only when the agreement is ticked; its null second argument
                    // differs from the "1" passed on the ClickDispatcher dialog path.
                    if (agreementCheckBox.isChecked()) {
                        LoginInputActivity.login((LoginInputActivity) target, null);
                    }
                    else {
                        ((LoginInputActivity) target).showMessage(R.string.read_agree_warning);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        default:
            // Other kinds throw a NullPointerException.
            throw null;
        }
    }

    public LoginClickAction(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
