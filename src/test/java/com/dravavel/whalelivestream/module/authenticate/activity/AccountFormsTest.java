/*
 * Drives the account screens from the login form: registration with an SMS code, a password reset
 * through forgot password, and a rejected SMS code. loginForm saves the country code "60" before
 * walking to the login screen. Numbers are then typed without that prefix, as in "121110001",
 * while the backend is queried with the full "60121110001". await bridges the screens that open
 * only after a backend reply. Each test checks its outcome against the backend: either it logs in
 * with the new password, or it finds no member created.
 */
package com.dravavel.whalelivestream.module.authenticate.activity;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.body.LoginParam;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.dravavel.whalelivestream.utils.ui.OTPView;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.network.api.UserApi;
import app.ui.callback.AppUtils;
import backend.BackendServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountFormsTest {

    /**
     * Calling AppStart.backend() first and storing KEY_COUNTRY_CODE "60" happen before the walk,
     * so the login form starts with that dial code. The last of the four activities reached is
     * taken as the login form.
     */
    static LoginInputActivity loginForm() throws Exception {
        AppStart.backend();
        AppUtils.saveString(MyApplication.getInstance(), "KEY_COUNTRY_CODE", "60");
        List<Activity> reached = AppStart.walk(4);
        return (LoginInputActivity) reached.get(reached.size() - 1);
    }

    /**
     * Polls until the given activity has a pending started activity, then takes it. This is needed
     * after actions whose next screen opens only when a backend call returns. It fails with the
     * screen's class name if nothing was started.
     */
    static Activity await(Activity from) throws Exception {
        AppStart.settleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = AppStart.next(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** The login form's "Register" link, phone and passwords, then the SMS code creates the account. */
    @Test
    public void registerWithPhoneAndSmsCode() throws Exception {
        BackendServer backend = AppStart.backend();
        LoginInputActivity login = loginForm();
        TextView link = login.findViewById(R.id.register);
        Spanned text = (Spanned) link.getText();
        // The Register link is a ClickableSpan inside the TextView's text, so the test calls the
        // first span's onClick directly instead of tapping the view.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Activity register = AppStart.next(login);
        assertEquals(RegisterActivity.class, register.getClass());
        ((EditText) register.findViewById(R.id.phoneNumber)).setText("121110001");
        ((CustomTextInputLayout) register.findViewById(R.id.password)).setText("secret2");
        ((CustomTextInputLayout) register.findViewById(R.id.confirmPassword)).setText("secret2");
        AppStart.tap(register.findViewById(R.id.register));
        Activity sms = await(register);
        assertEquals(SmsVerificationActivity.class, sms.getClass());
        ((OTPView) sms.findViewById(R.id.otpView)).getEditView().setText(backend.lastSmsCode("60121110001"));
        AppStart.settleUntil(sms::isFinishing);
        assertTrue(sms.isFinishing());
        // Success is proven by logging in with the new account, not only by the SMS screen
        // closing.
        assertNotNull(UserApi.Companion.getInstance().authenticate(AppStart.login("60121110001", "secret2")).blockingFirst().getToken());
    }

    /** Forgot password from the login form, the SMS code, then a new password to log in with. */
    @Test
    public void forgotPasswordSetsANewOneAfterTheSmsCode() throws Exception {
        BackendServer backend = AppStart.backend();
        AppStart.signUp("60121110002");
        LoginInputActivity login = loginForm();
        AppStart.tap(login.findViewById(R.id.forgotPassword));
        Activity forgot = AppStart.next(login);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        ((EditText) forgot.findViewById(R.id.phoneNumber)).setText("121110002");
        AppStart.tap(forgot.findViewById(R.id.reset));
        Activity sms = await(forgot);
        assertEquals(SmsVerificationActivity.class, sms.getClass());
        ((OTPView) sms.findViewById(R.id.otpView)).getEditView().setText(backend.lastSmsCode("60121110002"));
        // A correct code on the reset path opens ResetPasswordActivity instead of finishing the
        // SMS screen.
        Activity reset = await(sms);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        ((CustomTextInputLayout) reset.findViewById(R.id.newPassword)).setText("secret3");
        ((CustomTextInputLayout) reset.findViewById(R.id.confirmPassword)).setText("secret3");
        AppStart.tap(reset.findViewById(R.id.confirm));
        AppStart.settleUntil(reset::isFinishing);
        assertTrue(reset.isFinishing());
        // Logging in with "secret3" proves the new password was stored.
        LoginParam again = AppStart.login("60121110002", "secret3");
        again.setForceLogin("true");
        assertNotNull(UserApi.Companion.getInstance().authenticate(again).blockingFirst().getToken());
    }

    /** A wrong SMS code is refused with the backend's message and creates no account. */
    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        BackendServer backend = AppStart.backend();
        LoginInputActivity login = loginForm();
        TextView link = login.findViewById(R.id.register);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Activity register = AppStart.next(login);
        ((EditText) register.findViewById(R.id.phoneNumber)).setText("121110003");
        ((CustomTextInputLayout) register.findViewById(R.id.password)).setText("secret2");
        ((CustomTextInputLayout) register.findViewById(R.id.confirmPassword)).setText("secret2");
        AppStart.tap(register.findViewById(R.id.register));
        Activity sms = await(register);
        String code = backend.lastSmsCode("60121110003");
        // The wrong code is picked so it can never equal the real one: "111111" if the real code
        // is "000000", otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((OTPView) sms.findViewById(R.id.otpView)).getEditView().setText(wrong);
        AppStart.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid or expired verification code", ShadowToast.getTextOfLatestToast());
        // On refusal the SMS screen stays open, and backend.memberId returns null, so no account
        // was created.
        assertFalse(sms.isFinishing());
        assertEquals(null, backend.memberId("60121110003"));
    }
}
