package com.dravavel.whalelivestream.livestream.vj.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.whalemediamy.whalelive.livestream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import org.robolectric.RuntimeEnvironment;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /** From the home's live button: a KYC-approved VJ with a fans badge starts a titled broadcast. */
    @Test
    public void anApprovedVjGoesLiveFromTheHome() throws Exception {
        AppStart.vjReady("60123330001", "Whale1");
        LiveStreamActivity live = openFromHome();
        AppStart.settleUntil(() -> live.channelTypeCategory != null);
        ((EditText) live.findViewById(R.id.liveTitle)).setText("Morning show");
        live.findViewById(R.id.startLiveBtn).performClick();
        AppStart.settleUntil(() -> live.channelCover != null);
        assertEquals(View.GONE, live.findViewById(R.id.startLiveLayout).getVisibility());
        assertEquals("Morning show", live.channelCover.getLiveStream().getTitle());
    }

    /** Without an approved KYC the start button asks for verification instead of creating a channel. */
    @Test
    public void withoutKycTheStartButtonAsksForVerification() throws Exception {
        AppStart.signedIn("60123330002");
        LiveStreamActivity live = openFromHome();
        AppStart.settleUntil(() -> live.channelTypeCategory != null);
        live.findViewById(R.id.startLiveBtn).performClick();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(live.getString(com.whalemediamy.whalelive.R.string.complete_kyc_msg),
                ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        assertTrue(live.channelCover == null);
    }

    static LiveStreamActivity openFromHome() throws Exception {
        // A device gives every app its native library folder; Robolectric leaves it unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = "/data/app/lib/x86_64";
        Activity main = AppStart.home();
        assertEquals(MainActivity.class, main.getClass());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        main.findViewById(com.whalemediamy.whalelive.R.id.live).performClick();
        return (LiveStreamActivity) AppStart.next(main);
    }
}
