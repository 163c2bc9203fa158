/*
 * Drives the report screen end to end under Robolectric. One account owns a live channel and a
 * second account signs in and opens ReportActivity for that owner and channel. The test waits for
 * the reason list to load, picks a reason, writes a description, submits and confirms the dialog.
 * It then expects the activity to finish with a "Report submitted" toast. Each step waits with
 * settleUntil because the list, the selection, the dialog and the finish all arrive
 * asynchronously.
 */
package com.dravavel.whalelivestream.livestream.audience.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.livestream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Opened as a member's card in a room opens it (its first option, Report), for that member and room. */
    @Test
    public void aViewerReportsTheVjWithAReason() throws Exception {
        // The channel owner is the reported member; signing in afterwards switches the session to
        // another account, so the reporter is not the VJ.
        Channel channel = AppStart.liveChannel("60122224001", "CHAT", null);
        AppStart.signedIn("60122224002");
        Intent intent = new Intent(MyApplication.getInstance(), ReportActivity.class)
                .putExtra("INTENT_ID", channel.getMemberId()).putExtra("INTENT_CHANNEL", channel);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Spinner reasons = report.findViewById(R.id.spinner);
        AppStart.settleUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 0);
        // Index 3 is the fourth reason, so the loaded list must hold at least four entries.
        reasons.setSelection(3);
        // Waits until the activity has recorded the chosen reason before the description is filled
        // in and the form is submitted.
        AppStart.settleUntil(() -> report.selectedReportType != null);
        ((EditText) report.findViewById(R.id.description)).setText("Shouting at viewers");
        AppStart.tap(report.findViewById(R.id.submitBtn));
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The activity is expected to finish only after the dialog's positive button is tapped.
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(report::isFinishing);
        assertTrue(report.isFinishing());
        assertEquals("Report submitted", ShadowToast.getTextOfLatestToast());
    }
}
