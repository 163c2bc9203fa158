/*
 * Tests the Me tab of the home. clickMeRow opens the tab and taps the menu row with a given label.
 * The logout test uses it to confirm the exit dialog, then checks that the stored user is cleared,
 * that the app restarts at the splash and that the server rejects the old token.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.network.api.UserApi;
import app.ui.callback.AppUtils;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /** Opens the Me tab of the home and clicks the menu row with this label. */
    public static void clickMeRow(Activity home, int label) {
        AppStart.tap(home.findViewById(R.id.me));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView menu = ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("ME").requireView().findViewById(R.id.recyclerView);
        // Each position is scrolled to and laid out at a fixed 480 by 800 so its view holder
        // exists; without a layout pass the RecyclerView holds no bound rows.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 480, 800);
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares the label text with the row's CharSequence regardless of its
            // concrete type.
            if (home.getString(label).contentEquals(((TextView) row.findViewById(R.id.label)).getText())) {
                AppStart.tap(row);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row carries the label.
        throw new AssertionError("no Me row " + home.getString(label));
    }

    /** The Me menu's logout, confirmed, ends the session at the backend and clears the stored user. */
    @Test
    public void logoutEndsTheSessionAndRestartsAtTheSplash() throws Exception {
        AppStart.backend();
        Activity home = AppStart.home("60121110101");
        assertEquals(MainActivity.class, home.getClass());
        // The token is taken before logout so it can be checked against the server afterwards.
        String token = app.media.UserSession.getUserCover().getToken();
        clickMeRow(home, R.string.logout);
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.dialog_exit_message),
                ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        AppStart.tap(asked.getButton(DialogInterface.BUTTON_POSITIVE));
        // The stored user is polled rather than read once, so the check tolerates clearing that
        // finishes after the tap returns.
        AppStart.settleUntil(() -> AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT").isEmpty());
        assertEquals("", AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT"));
        // The splash Intent is read from the application's shadow rather than the home's, so it
        // must have been started through the application context.
        Intent restart = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        try {
            UserApi.Companion.getInstance().verifyToken(token).blockingFirst();
            // AssertionError is an Error, not a RuntimeException, so the catch below does not
            // swallow it.
            throw new AssertionError("the session still lives");
        } catch (RuntimeException expected) {
            // The failed call must surface as a RuntimeException whose message carries the HTTP
            // 401 status.
            assertTrue(String.valueOf(expected.getMessage()).contains("401"));
        }
    }
}
