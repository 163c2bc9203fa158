/*
 * Covers the VJ center screens under Robolectric: live records with a custom date range, the range
 * picker across recreation, today's profit and its history, the fans legion with role and badge
 * changes, guild signing and mission setup. Tests seed state through the network APIs and the test
 * backend, some of them acting as a second member before storing the VJ's cover again. Each test
 * then reaches its screen from home through openVjCenter, except the rotation test, which builds
 * the records screen itself. Results are checked in views and by reading the APIs back, with
 * AppStart.settleUntil polling wherever the screens or the backend update asynchronously.
 * pickCustomPeriod and monthPage drive the date range picker through its popup list and its month
 * pages.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.whalemediamy.whalelive.R;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.content.DialogInterface;
import android.view.View;
import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import app.network.api.GiftApi;
import app.network.api.LiveStreamApi;
import app.network.api.VjApi;
import com.dravavel.whalelivestream.network.response.FansData;
import java.util.List;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.UserCover;
import okhttp3.MultipartBody;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VjCenterTest {

    /**
     * VJ center → live records lists the VJ's ended broadcast with its channel id; the row opens its detail. A custom
     * range picked in the calendar, on the month it opens on and on the previous one, filters the list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text heights: with the legacy ones the picker outgrows the screen
    public void liveRecordsListAnEndedBroadcast() throws Exception {
        // Sets this member up as a VJ with the label "Rec501" before a channel is created as them.
        AppStart.vjReady("60123330501", "Rec501");
        LiveStreamApi live = LiveStreamApi.Companion.INSTANCE.getInstance();
        // Creates a CHAT channel with privateLive false and an empty access code, posted as a
        // multipart form.
        CreateChannelCover channel = live.createChannel(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category", "CHAT").addFormDataPart("privateLive", "false")
                .addFormDataPart("privateAccessCode", "").build()).blockingFirst();
        // The record row is titled "Live " plus this channel id, so the id is kept for matching
        // rows.
        String cid = channel.getLiveStream().getChannelId();
        // Deleting the channel ends the broadcast, which turns it into the single live record
        // listed below.
        live.deleteChannel(new DeleteChannelBody(cid, 0, 60L)).blockingFirst();
        VJCenterActivity center = openVjCenter();
        AppStart.tap(center.findViewById(R.id.liveRecord));
        LiveRecordsActivity records = (LiveRecordsActivity) AppStart.next(center);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // Waits for laid-out rows and the exact "Live <id>" text together before counting.
        AppStart.settleUntil(() -> rows.getChildCount() > 0 && AppStart.findText(rows, "Live " + cid) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(AppStart.findText(rows, "Live " + cid));
        AppStart.clickText(rows, "Live " + cid);
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) AppStart.next(records);
        // Nobody joined the channel, so the detail reports an audience of 0.
        assertEquals("0", ((TextView) detail.findViewById(R.id.totalAudience)).getText().toString());
        // Works on the records screen, which is still alive under the detail, to open the custom
        // range picker.
        pickCustomPeriod(records);
        // requireView throws if the dialog has no view yet, so a missing picker fails here.
        View picker = ((DialogFragment) records.getSupportFragmentManager().findFragmentByTag("DateRangePickerDialog")).requireView();
        DateRangeCalendarView calendar = picker.findViewById(R.id.calendarView);
        // Starts at the current month, the one the calendar opens on; it is moved back one month
        // before the second selection.
        Calendar month = Calendar.getInstance();
        // Digits in a SimpleDateFormat pattern are literal, so this prints day 01 of whatever
        // month it formats; a March calendar gives 01/03/ followed by its year.
        SimpleDateFormat first = new SimpleDateFormat("01/MM/yyyy");
        // Tapping day 1 on the current month's page must show the first of this month as the start
        // date.
        AppStart.tap(AppStart.findText(monthPage(calendar, month), "1"));
        assertEquals(first.format(month.getTime()), ((TextView) picker.findViewById(R.id.startingDate)).getText().toString());
        // Taps the ‹ arrow to page the calendar back one month; the Calendar is then shifted to
        // match so that monthPage finds that page.
        AppStart.tap(AppStart.findText(calendar, "\u2039"));
        month.add(Calendar.MONTH, -1);
        // Day 1 and then day 2 of the previous month replace the earlier start with a two-day
        // range, from 01 to 02 of that month.
        AppStart.tap(AppStart.findText(monthPage(calendar, month), "1"));
        AppStart.tap(AppStart.findText(monthPage(calendar, month), "2"));
        AppStart.tap(picker.findViewById(R.id.doneBtn));
        TextView range = records.findViewById(R.id.dateDuration);
        String picked = "Date: " + first.format(month.getTime()) + " to " + new SimpleDateFormat("02/MM/yyyy").format(month.getTime());
        // Waits for both the label and the refiltered list; the broadcast ended moments ago,
        // outside days 1 to 2 of last month, so no rows remain.
        AppStart.settleUntil(() -> picked.equals(range.getText().toString()) && rows.getChildCount() == 0);
        assertEquals(picked, range.getText().toString());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * The custom range picker open on live records survives the activity being recreated (a rotation): the system
     * recreates the dialog, which, with no one to hand the dates to, closes itself.
     */
    @Test
    public void theDatePickerSurvivesARotation() throws Exception {
        AppStart.vjReady("60123330510", "Rot510");
        VJCenterActivity center = openVjCenter();
        AppStart.tap(center.findViewById(R.id.liveRecord));
        // Builds the records screen from the intent that the tap started, through an
        // ActivityController so that it can be recreated later.
        ActivityController<LiveRecordsActivity> controller =
                Robolectric.buildActivity(LiveRecordsActivity.class, shadowOf(center).getNextStartedActivity()).setup();
        LiveRecordsActivity records = controller.get();
        pickCustomPeriod(records);
        assertNotNull(records.getSupportFragmentManager().findFragmentByTag("DateRangePickerDialog"));
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does.
        controller.recreate();
        // Idles so the restored dialog can run and close itself before the fragment manager is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();
        LiveRecordsActivity recreated = controller.get();
        assertNotSame(records, recreated);
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("DateRangePickerDialog"));
    }

    /** Picks "Custom" in the live records' period spinner, which opens the date range picker. */
    static void pickCustomPeriod(LiveRecordsActivity records) {
        // Tapping the spinner's text view opens a popup list; idling lets it show before it is
        // fetched from the application's shadow.
        AppStart.tap(records.findViewById(R.id.spinnerTextView));
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup window's content is cast to the periods ListView, so a
        // ClassCastException here means another popup was shown last.
        ListView periods = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View custom = AppStart.findText(periods, "Custom");
        // performItemClick with the Custom view's own position runs the list's item listener as a
        // real tap would; the id is passed as 0.
        periods.performItemClick(custom, periods.getPositionForView(custom), 0);
        // Idles so the picker dialog opened by the selection is attached before callers look it up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calendar's page of this month. */
    static View monthPage(DateRangeCalendarView calendar, Calendar month) {
        // Reaches the calendar's pager of month pages through the static access method, since the
        // pager is not public.
        ViewGroup pager = DateRangeCalendarView.access$getVpCalendar$p(calendar);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the month field is compared, not the year, so a December page of either year
            // would match; only pages currently held as the pager's children are searched.
            if (((DateRangeMonthView) pager.getChildAt(i)).currentCalendarMonth.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                return pager.getChildAt(i);
            }
        }
        // When no held page shows that month, the test fails with that month's date in the
        // message.
        throw new AssertionError("no page of " + month.getTime());
    }

    /** VJ center → my profit shows what the VJ earned from gifts today; its history lists the gift. */
    @Test
    public void myProfitShowsTodaysGiftEarnings() throws Exception {
        // The VJ is only signed up; the member signed in next is credited 500 coins to pay for the
        // gifts.
        UserCover vj = AppStart.signUp("60123330502");
        AppStart.signedIn("60123330503");
        AppStart.backend().creditCoins("60123330503", 500);
        // Three "G4" gifts to the VJ, which the profit screen must report as 300 for today.
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60123330502"), 3, "G4")).blockingFirst();
        // Stores the VJ's cover again so that the VJ center that follows is the VJ's own and not
        // the sender's.
        AppStart.store(vj);
        VJCenterActivity center = openVjCenter();
        AppStart.tap(center.findViewById(R.id.myProfit));
        MyProfitActivity profit = (MyProfitActivity) AppStart.next(center);
        TextView today = profit.findViewById(R.id.today);
        // Waits for the text to start with 300, then compares the trimmed text, so surrounding
        // whitespace does not fail the check.
        AppStart.settleUntil(() -> today.getText().toString().startsWith("300"));
        assertEquals("300", today.getText().toString().trim());
        // The history is reached from the profit screen's options menu.
        shadowOf(profit).clickMenuItem(R.id.menu_history);
        MyProfitHistoryActivity history = (MyProfitHistoryActivity) AppStart.next(profit);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0);
        // A single history entry is expected for the single send of three gifts.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** VJ center → legion of fans lists a fan who joined with the fans club gift; the VJ makes them a room admin. */
    @Test
    public void theLegionListsAFanWhoIsMadeAdmin() throws Exception {
        // vjReady returns the VJ's cover, which is kept to be stored again once the fan's setup is
        // done.
        UserCover vj = AppStart.vjReady("60123330504", "Leg504");
        // The fan is signed up and stored so that the credit and gift that follow run as the fan.
        AppStart.store(AppStart.signUp("60123330505"));
        AppStart.backend().creditCoins("60123330505", 50);
        // One "G2" gift from the fan to the VJ, which must put the fan in the VJ's legion.
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60123330504"), 1, "G2")).blockingFirst();
        AppStart.store(vj);
        VJCenterActivity center = openVjCenter();
        AppStart.tap(center.findViewById(R.id.legionOfFans));
        LegionFanActivity legion = (LegionFanActivity) AppStart.next(center);
        RecyclerView rows = legion.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        AppStart.tap(rows.getChildAt(0));
        LegionFanSetRoleActivity role = (LegionFanSetRoleActivity) AppStart.next(legion);
        // Turning the admin switch on saves the role on the backend; the test polls the fans list
        // API until the first fan reads ADMIN.
        AppStart.tap(role.findViewById(R.id.adminSwitch));
        AppStart.settleUntil(() -> "ADMIN".equals(fanRole()));
        assertEquals("ADMIN", fanRole());
    }

    /** The legion's badge setting renames the fans badge and opens the badge records, newest first. */
    @Test
    public void theFansBadgeIsRenamedFromTheLegion() throws Exception {
        // The label given here is the current badge name that the submit screen shows before
        // editing.
        AppStart.vjReady("60123330506", "Old506");
        VJCenterActivity center = openVjCenter();
        AppStart.tap(center.findViewById(R.id.legionOfFans));
        LegionFanActivity legion = (LegionFanActivity) AppStart.next(center);
        AppStart.tap(legion.findViewById(R.id.nicknameSetting));
        SubmitFanBadgeActivity badge = (SubmitFanBadgeActivity) AppStart.next(legion);
        EditText name = badge.findViewById(R.id.textInputEditText);
        // Waits for the loaded badge name so the new text is set after the loaded value and is not
        // replaced by it.
        AppStart.settleUntil(() -> "Old506".equals(name.getText().toString()));
        name.setText("New506");
        AppStart.tap(badge.findViewById(R.id.submitBtn));
        // peekNextStartedActivity leaves the intent in place, so AppStart.next can still take it
        // once submit has started the records screen.
        AppStart.settleUntil(() -> shadowOf(badge).peekNextStartedActivity() != null);
        LegionFanRecordActivity records = (LegionFanRecordActivity) AppStart.next(badge);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0);
        // Two records are expected, and row 0, the newest, must be the rename to New506.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(AppStart.findText(rows.getChildAt(0), "Badge set to New506"));
    }

    /** VJ center → signing guild: the VJ picks a guild, confirms signing, and is signed once the guild approves. */
    @Test
    public void aVjSignsWithAGuild() throws Exception {
        AppStart.signUp("60123330507");
        // The guild is created with the member signed up just before as its owner, so the applying
        // VJ has a guild of another member to pick.
        AppStart.backend().createGuild("Blue Whales 507", "Music VJs", "60123330507");
        // The applying VJ is readied last, so openVjCenter below runs for them.
        AppStart.vjReady("60123330508", "Gld508");
        VJCenterActivity center = openVjCenter();
        AppStart.tap(center.findViewById(R.id.signingGuild));
        NewSigningGuildActivity guilds = (NewSigningGuildActivity) AppStart.next(center);
        RecyclerView rows = guilds.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> AppStart.findText(rows, "Blue Whales 507") != null);
        // Scans the laid-out rows for the one whose text holds the guild's name and taps that
        // row's apply button.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppStart.findText(rows.getChildAt(i), "Blue Whales 507") != null) {
                AppStart.tap(rows.getChildAt(i).findViewById(R.id.applyBtn));
            }
        }
        SigningGuildDetailActivity detail = (SigningGuildDetailActivity) AppStart.next(guilds);
        // The sign button is shown only after the guild detail loads, so the test waits for it to
        // become visible.
        AppStart.settleUntil(() -> detail.findViewById(R.id.signBtn).getVisibility() == View.VISIBLE);
        AppStart.tap(detail.findViewById(R.id.signBtn));
        SigningGuildConfirmationActivity confirm = (SigningGuildConfirmationActivity) AppStart.next(detail);
        AppStart.tap(confirm.findViewById(R.id.signBtn));
        // Signing asks for confirmation in an alert, and its positive button submits the request.
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Polls the API until the signing description says the request is being reviewed, and only
        // then approves it.
        AppStart.settleUntil(() -> VjApi.Companion.getInstance().getSigningGuild().blockingFirst().getDesc().contains("being reviewed"));
        // Approval is given directly through the test backend, after which the description must
        // name the guild exactly.
        AppStart.backend().approveGuildSigning("60123330508");
        assertEquals("You are signed with Blue Whales 507.", VjApi.Companion.getInstance().getSigningGuild().blockingFirst().getDesc());
    }

    /** VJ center → my mission: the VJ fills the first mission with a prize and submits it; it becomes the running mission. */
    @Test
    public void aVjSetsUpAMission() throws Exception {
        AppStart.vjReady("60123330509", "Msn509");
        VJCenterActivity center = openVjCenter();
        AppStart.tap(center.findViewById(R.id.myMission));
        CreateGarneRoActivity mission = (CreateGarneRoActivity) AppStart.next(center);
        // The adapter is created once the mission data loads; rows are awaited separately because
        // they are laid out later.
        AppStart.settleUntil(() -> mission.missionAdapter != null);
        RecyclerView rows = mission.findViewById(R.id.missionRecycleView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0);
        // Fills the first mission row's title, prize and point fields as text before submitting.
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.titleLabel)).setText("Sing1");
        ((EditText) row.findViewById(R.id.prize)).setText("A signed photo");
        ((EditText) row.findViewById(R.id.whalePoint)).setText("2000");
        AppStart.tap(mission.findViewById(R.id.submitBtn));
        // Submitting asks for confirmation, and the alert's positive button sends the missions.
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Polls until the backend reports a running mission, then checks that its first entry's
        // name is the title typed above.
        AppStart.settleUntil(() -> VjApi.Companion.getInstance().getGarneRo().blockingFirst().getGarneRo() != null);
        assertEquals("Sing1", VjApi.Companion.getInstance().getGarneRo().blockingFirst().getGarneRo().getGarneRoDetailList().get(0).getName());
    }

    static String fanRole() {
        // Reads the VJ's fans list from the API and returns the first fan's role, or null when the
        // list is empty; with a single fan, that is the fan being made admin.
        List<FansData> fans = VjApi.Companion.getInstance().getFansList(1, 10, null).blockingFirst().getFansList();
        return fans.isEmpty() ? null : fans.get(0).getRole();
    }

    /** Home → Me tab → VJ Center, for the member signed in last. */
    static VJCenterActivity openVjCenter() throws Exception {
        // Follows the same path as the wallet's openAccount, but waits for and clicks the entry
        // titled with R.string.vj_center.
        Activity main = AppStart.home();
        AppStart.tap(main.findViewById(R.id.me));
        String title = main.getString(R.string.vj_center);
        AppStart.settleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), title) != null);
        AppStart.clickText(main.getWindow().getDecorView(), title);
        // The cast throws ClassCastException if the click started any screen other than
        // VJCenterActivity.
        return (VJCenterActivity) AppStart.next(main);
    }
}
