/*
 * Walks the app's launch path under Robolectric. With no user the launcher ends on the login form,
 * and a signed-in user sees the splash poster with a skip countdown. A session ended elsewhere
 * leads to exactly one login screen, and a member still signed in elsewhere must confirm a forced
 * login before reaching the home. AppStart prepares users on the backend and drives the
 * activities, and settleUntil waits for each screen change. State is shared through preferences
 * such as KEY_USER_OBJECT and KEY_COUNTRY_CODE and through the backend's poster, which the splash
 * test resets in finally.
 */
package com.dravavel.whalelivestream;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.module.authenticate.activity.LoginActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.body.LoginParam;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.api.UserApi;
import app.ui.callback.AppUtils;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void withNoStoredUserTheLauncherLeadsToTheLoginForm() throws Exception {
        // These are the activities AppStart.walk(4) reaches, in order. Only the last one matters
        // here, and with no stored user it must be the phone and password form.
        List<Activity> reached = AppStart.walk(4);
        Activity last = reached.get(reached.size() - 1);
        assertEquals(LoginInputActivity.class, last.getClass());
        assertTrue(last.findViewById(R.id.phoneNumber).getVisibility() == View.VISIBLE);
        assertTrue(last.findViewById(R.id.password).getVisibility() == View.VISIBLE);
    }

    /** The splash shows the poster the back office set, counting down from its duration; skip goes on to the home. */
    @Test
    public void theSplashPosterCountsDownAndSkipGoesHome() throws Exception {
        AppStart.signedIn("60123450002");
        // A one-byte poster lasting 5; the skip label's first text must carry that 5.
        AppStart.backend().setPoster(new byte[] {1}, 5);
        try {
            SplashActivity splash = (SplashActivity) AppStart.walk(1).get(0);
            TextView skip = splash.findViewById(R.id.skipBtn);
            AppStart.settleUntil(() -> skip.isShown() && skip.getText().length() > 0);
            assertEquals(splash.getString(R.string.skip_in_, 5L), skip.getText().toString());
            // While the countdown runs the splash has started nothing, so the home can only come
            // from the tap.
            assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
            AppStart.tap(skip);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Removes the poster again so later tests do not see it.
            AppStart.backend().setPoster(null, 0);
        }
    }

    /** The stored session was ended by a login elsewhere: the splash's check signs out to one login form. */
    @Test
    public void aSessionEndedElsewhereLeadsToOneLoginForm() throws Exception {
        AppStart.signedIn("60123450003");
        LoginParam elsewhere = AppStart.login("60123450003", "secret1");
        elsewhere.setForceLogin("true");
        // Logging in again with force login set ends the session that signedIn stored, so the
        // splash's check finds it no longer valid.
        UserApi.Companion.getInstance().authenticate(elsewhere).blockingFirst();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.settleUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        // The login form's cleared task destroys the splash, as Android does.
        splash.pause().stop().destroy();
        // Five seconds of looper time let any delayed start fire before the starts are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so this loop drains every start
        // the splash made; a second login start would show up as an extra entry.
        for (Intent next; (next = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(List.of(LoginActivity.class.getName()), started);
    }

    /** The member is still signed in elsewhere (sign-up logs in), so the form asks to force the login. */
    @Test
    public void aMemberSignedInElsewhereConfirmsTheForcedLoginAndReachesTheHome() throws Exception {
        AppStart.signUp("60123450001");
        // Sign-up leaves the member signed in on the backend. Emptying the stored user makes the
        // app itself see no signed-in user.
        AppUtils.saveString(MyApplication.getInstance(), "KEY_USER_OBJECT", "");
        // With country code 60, the local number 123450001 typed below forms 60123450001, the
        // member just signed up.
        AppUtils.saveString(MyApplication.getInstance(), "KEY_COUNTRY_CODE", "60");
        List<Activity> reached = AppStart.walk(4);
        Activity login = reached.get(reached.size() - 1);
        ((EditText) login.findViewById(R.id.phoneNumber)).setText("123450001");
        ((CustomTextInputLayout) login.findViewById(R.id.password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(true);
        // The backend still holds the session from the sign-up, so the sign-in is answered with a
        // request to force the login, shown as an AlertDialog.
        AppStart.tap(login.findViewById(R.id.signIn));
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.dialog_force_login),
                ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog leads the login form to start MainActivity.
        AppStart.tap(asked.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
