/*
 * Robolectric tests that drive the VJ center's mission form for a freshly approved VJ account. The
 * first test follows a submitted mission through its detail, history list and history detail. The
 * second checks that the title field keeps its six-letter length. The shared missionForm helper
 * opens the form, and each test uses its own phone number so their accounts stay apart. What
 * reached the backend is read back through VjApi's getGarneRo call, blocking on its first
 * emission.
 */
package com.dravavel.whalelivestream.module.garnero.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.network.api.VjApi;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's runner gives the activities an Android framework inside the JVM, so real screens,
 * dialogs and menus can be built and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionHistoryTest {

    /** An approved VJ opens the VJ center's mission form; it is returned once its first mission row shows. */
    private static CreateGarneRoActivity missionForm(String phone, String name) throws Exception {
        // The VJ account has to exist and be approved before the activity is built, because the
        // form loads its data for that account when it opens.
        AppStart.vjReady(phone, name);
        // The component names the app's package, which is not the Java package of the activity
        // class. OpenType.VJCENTER under INTENT_OPEN_TYPE picks the form's VJ-center mode.
        Intent open = new Intent().setClassName("com.whalemediamy.whalelive", CreateGarneRoActivity.class.getName())
                .putExtra("INTENT_OPEN_TYPE", OpenType.VJCENTER);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first loads have started.
        CreateGarneRoActivity mission = Robolectric.buildActivity(CreateGarneRoActivity.class, open).setup().get();
        RecyclerView missions = mission.findViewById(R.id.missionRecycleView);
        // Both parts of the condition are needed: an adapter alone does not mean a row is laid
        // out, and the tests read getChildAt(0), which is null while the list has no children.
        AppStart.settleUntil(() -> mission.missionAdapter != null && missions.getChildCount() > 0);
        return mission;
    }

    /** A submitted mission opens its detail, whose history menu lists the mission; the listed mission opens its history detail, which offers no copy while active. */
    @Test
    public void theMissionHistoryListsASubmittedMission() throws Exception {
        CreateGarneRoActivity mission = missionForm("60124440301", "His301");
        // The tests fill the first row of the form, which is the only one they rely on.
        View row = ((RecyclerView) mission.findViewById(R.id.missionRecycleView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.titleLabel)).setText("Dance3");
        ((EditText) row.findViewById(R.id.prize)).setText("A song");
        ((EditText) row.findViewById(R.id.whalePoint)).setText("2000");
        // Submitting brings up a confirmation dialog, and nothing is sent until its positive
        // button is tapped on the next line.
        AppStart.tap(mission.findViewById(R.id.submitBtn));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Settles until the backend returns a mission for this VJ, which shows the submission has
        // arrived.
        AppStart.settleUntil(() -> VjApi.Companion.getInstance().getGarneRo().blockingFirst().getGarneRo() != null);
        // After a successful submission the form starts the mission detail. The next step can only
        // take it once it has been queued.
        AppStart.settleUntil(() -> shadowOf(mission).peekNextStartedActivity() != null);
        GarneRoDetailActivity detail = (GarneRoDetailActivity) AppStart.next(mission);
        // missionCover being set marks the detail as loaded, and only then is its toolbar menu
        // used.
        AppStart.settleUntil(() -> detail.missionCover != null);
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.actionHistory, 0);
        AppStart.settleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GarneRoHistoryActivity history = (GarneRoHistoryActivity) AppStart.next(detail);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0);
        // The account is new, so the single history entry can only be the mission submitted above.
        assertEquals(1, rows.getAdapter().getItemCount());
        AppStart.tap(rows.getChildAt(0));
        GarneRoHistoryDetailActivity past = (GarneRoHistoryDetailActivity) AppStart.next(history);
        // The history row passes its state to the history detail under INTENT_TYPE. A
        // just-submitted mission is still "ACTIVE".
        assertEquals("ACTIVE", past.getIntent().getStringExtra("INTENT_TYPE"));
        assertFalse(((Toolbar) past.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionCopy).isVisible());
    }

    /** Typing one more letter into a full six-letter mission title leaves the title as it was, and that title is submitted. */
    @Test
    public void aFullMissionTitleTakesNoMoreLetters() throws Exception {
        // This test uses a phone number of its own, so its VJ has no mission left over from the
        // other test.
        CreateGarneRoActivity mission = missionForm("60124440302", "His302");
        View row = ((RecyclerView) mission.findViewById(R.id.missionRecycleView)).getChildAt(0);
        EditText title = row.findViewById(R.id.titleLabel);
        title.setText("Dance3");
        // append adds to the end as typing does. "Dance3" plus "x" would make seven letters.
        title.append("x");
        ((EditText) row.findViewById(R.id.prize)).setText("A song");
        ((EditText) row.findViewById(R.id.whalePoint)).setText("2000");
        AppStart.tap(mission.findViewById(R.id.submitBtn));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(() -> VjApi.Companion.getInstance().getGarneRo().blockingFirst().getGarneRo() != null);
        // The field is checked, and then the name the backend stored, so the limit holds both on
        // screen and in what was sent.
        assertEquals("Dance3", title.getText().toString());
        assertEquals("Dance3", VjApi.Companion.getInstance().getGarneRo().blockingFirst().getGarneRo().getGarneRoDetailList().get(0).getName());
    }
}
