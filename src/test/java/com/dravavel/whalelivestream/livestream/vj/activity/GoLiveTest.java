package com.dravavel.whalelivestream.livestream.vj.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.livestream.service.LiveStreamHostService;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.whalemediamy.whalelive.livestream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowDialog;


import android.os.Looper;
import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.livestream.dialog.VjConnectDialogFragment;
import app.network.api.GiftApi;
import app.ui.callback.AppUtils;
import com.google.gson.Gson;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import app.livestream.dialog.PkSettingDialogFragment;
import app.livestream.dialog.VjConnectRejectDialog;
import app.livestream.dialog.VjConnectRequestFragment;
import android.widget.Spinner;
import com.dravavel.whalelivestream.widget.CustomSpinner;
import com.dravavel.whalelivestream.network.body.VJConnectAcceptBody;
import org.robolectric.shadows.ShadowToast;
import app.network.api.LiveStreamApi;
import app.network.api.VjApi;
import com.dravavel.whalelivestream.network.body.VJConnectListModel;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.netease.nimlib.sdk.NIMClient;
import okhttp3.MultipartBody;
import org.robolectric.RuntimeEnvironment;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /**
     * From the home's live button: a KYC-approved VJ with a fans badge starts a titled broadcast; once in its
     * chat room the host service runs, and when the task is removed it reports the channel ended and ends the process.
     */
    @Test
    public void anApprovedVjGoesLiveFromTheHome() throws Exception {
        AppStart.vjReady("60123330001", "Whale1");
        LiveStreamActivity live = openFromHome();
        AppStart.settleUntil(() -> live.channelTypeCategory != null);
        ((EditText) live.findViewById(R.id.liveTitle)).setText("Morning show");
        AppStart.tap(live.findViewById(R.id.startLiveBtn));
        AppStart.settleUntil(() -> live.channelCover != null);
        assertEquals(View.GONE, live.findViewById(R.id.startLiveLayout).getVisibility());
        assertEquals("Morning show", live.channelCover.getLiveStream().getTitle());
        AppStart.settleUntil(() -> shadowOf(live.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(live.getApplication()).getNextStartedService();
        assertEquals(LiveStreamHostService.class.getName(), started.getComponent().getClassName());
        LiveStreamHostService host = Robolectric.buildService(LiveStreamHostService.class, started).create().startCommand(0, 1).get();
        host.onTaskRemoved(null);
        // The process ends only once the report has been answered, or the report would never go out.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        AppStart.settleUntil(() -> VjApi.Companion.getInstance().getLiveRecords(0, 10, null, null, null).blockingFirst().getTotalRecords() == 1);
        assertEquals(live.channelCover.getLiveStream().getChannelId(),
                VjApi.Companion.getInstance().getLiveRecords(0, 10, null, null, null).blockingFirst().getData().get(0).getCid());
        AppStart.settleUntil(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Live, the host's close button, once confirmed, ends the channel and shows the live's summary. */
    @Test
    public void theHostEndsTheLiveWithTheCloseButton() throws Exception {
        AppStart.vjReady("60123330020", "End020");
        LiveStreamActivity live = goLive();
        AppStart.tap(live.findViewById(R.id.endBtn));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        View summary = live.findViewById(R.id.liveStreamEndLayout);
        AppStart.settleUntil(() -> summary.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, summary.getVisibility());
    }

    /** Without an approved KYC the start button asks for verification instead of creating a channel. */
    @Test
    public void withoutKycTheStartButtonAsksForVerification() throws Exception {
        AppStart.signedIn("60123330002");
        LiveStreamActivity live = openFromHome();
        AppStart.settleUntil(() -> live.channelTypeCategory != null);
        AppStart.tap(live.findViewById(R.id.startLiveBtn));
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(live.getString(com.whalemediamy.whalelive.R.string.complete_kyc_msg),
                ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        assertTrue(live.channelCover == null);
    }

    /** Live, the VJ gets another live VJ's connect request and accepts it from the connect sheet: the two are connected. */
    @Test
    public void aLiveVjAcceptsAnotherVjsConnectRequest() throws Exception {
        acceptsConnect("60123330011", "60123330012");
        AppStart.settleUntil(() -> connectDisabled());
        assertTrue(connectDisabled());
    }

    /** Rejecting a VJ's connect request with a refusal time keeps that VJ from connecting meanwhile. */
    @Test
    public void aRejectedVjCannotConnectForTheChosenTime() throws Exception {
        UserCover other = liveElsewhere("60123330013", "Con013");
        UserCover me = AppStart.vjReady("60123330014", "Con014");
        LiveStreamActivity live = goLive();
        RecyclerView requests = requestSheet(live, other, me, AppStart.backend().memberId("60123330013"));
        AppStart.tap(requests.getChildAt(0).findViewById(R.id.rejectBtn));
        shadowOf(Looper.getMainLooper()).idle();
        VjConnectRejectDialog reasons = (VjConnectRejectDialog) live.getSupportFragmentManager()
                .findFragmentByTag(VjConnectRejectDialog.class.getSimpleName());
        ((Spinner) ((CustomSpinner) reasons.getView().findViewById(R.id.rejectSpinner)).findCachedView(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(reasons.getView().findViewById(R.id.confirmBtn));
        AppStart.settleUntil(() -> "Request refused".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Request refused", ShadowToast.getTextOfLatestToast());
        AppStart.store(other);
        try {
            LiveStreamApi.Companion.INSTANCE.getInstance()
                    .acceptVJConnect(new VJConnectAcceptBody(AppStart.backend().memberId("60123330014"))).blockingFirst();
            fail("connected although refused");
        } catch (RuntimeException refused) {
            assertTrue(String.valueOf(refused.getMessage()).contains("403"));
        }
    }

    /**
     * Connected with another VJ (the two screens side by side), the host opens the PK setting, picks the
     * best of three rounds and starts a PK: the PK bars show, a viewer's gift adds to the host's side, the
     * first round's end marks it won by the host before the second starts, and the host's end button ends
     * the PK, whose punishment time then puts the screen back out of PK.
     */
    @Test
    public void aConnectedVjRunsAPkFromStartToEnd() throws Exception {
        UserCover viewer = AppStart.signUp("60123330017");
        AppStart.backend().creditCoins("60123330017", 100);
        LiveStreamActivity live = acceptsConnect("60123330015", "60123330016");
        View startPk = live.findViewById(R.id.startPkBtn);
        AppStart.settleUntil(() -> startPk.getVisibility() == View.VISIBLE);
        AppStart.tap(startPk);
        AppStart.settleUntil(() -> live.getSupportFragmentManager().findFragmentByTag(PkSettingDialogFragment.class.getSimpleName()) != null);
        PkSettingDialogFragment pk = (PkSettingDialogFragment) live.getSupportFragmentManager()
                .findFragmentByTag(PkSettingDialogFragment.class.getSimpleName());
        AppStart.clickText(pk.getView(), "Best of three rounds");
        AppStart.tap(pk.getView().findViewById(R.id.confirmBtn));
        View bars = live.findViewById(R.id.pkGroup);
        AppStart.settleUntil(() -> bars.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bars.getVisibility());

        String mySession = AppUtils.getStringPref(live, "KEY_USER_OBJECT"); // as the splash refreshed it
        AppStart.store(viewer);
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60123330016"), 2, "G3")).blockingFirst();
        AppStart.store(new Gson().fromJson(mySession, UserCover.class));
        TextView points = live.findViewById(R.id.leftVjGiftPoint);
        AppStart.settleUntil(() -> "20".equals(points.getText().toString()));
        assertEquals("20", points.getText().toString());

        // The round's time runs out; the host's app tells the backend, which scores it and starts the next after a break.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        TextView countdown = live.findViewById(R.id.countdownLabel);
        AppStart.settleUntil(() -> "Start in".equals(countdown.getText().toString()));
        assertEquals("Start in", countdown.getText().toString());
        assertEquals(R.drawable.ic_pk_win, shadowOf(((ImageView) live.findViewById(R.id.leftWinLoseIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_pk_round_win, shadowOf(((ImageView) live.findViewById(R.id.leftFirstRound)).getDrawable()).getCreatedFromResId());

        Thread.sleep(600); // the button takes one tap per 500 ms
        AppStart.tap(live.findViewById(R.id.pkEndBtn));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The backend's end of the PK, told to the room, shows the punishment time, whose end puts the screen back out of PK.
        AppStart.settleUntil(() -> "Punishment time".equals(countdown.getText().toString()));
        assertEquals("Punishment time", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, bars.getVisibility());
        assertEquals(View.VISIBLE, startPk.getVisibility());
    }

    /** Connected with another VJ, the host ends the connect from the connect icon, which then disconnects: the two are apart again. */
    @Test
    public void aConnectedVjDisconnectsFromTheConnectIcon() throws Exception {
        LiveStreamActivity live = acceptsConnect("60123330018", "60123330019");
        AppStart.settleUntil(() -> live.viewType == AgoraViewType.PK);
        AppStart.tap(live.findViewById(R.id.vjConnectImage));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(() -> live.viewType == AgoraViewType.Single);
        assertEquals(AgoraViewType.Single, live.viewType);
        assertFalse(connectDisabled());
    }

    /** The VJ with the second phone goes live and accepts the connect request of the VJ with the first, live elsewhere. */
    static LiveStreamActivity acceptsConnect(String otherPhone, String myPhone) throws Exception {
        UserCover other = liveElsewhere(otherPhone, "C" + otherPhone.substring(8));
        UserCover me = AppStart.vjReady(myPhone, "C" + myPhone.substring(8));
        LiveStreamActivity live = goLive();
        RecyclerView requests = requestSheet(live, other, me, AppStart.backend().memberId(otherPhone));
        AppStart.tap(requests.getChildAt(0).findViewById(R.id.acceptBtn));
        return live;
    }

    /** Whether the VJ's connect list is closed, as it is while connected with another VJ. */
    static boolean connectDisabled() {
        return LiveStreamApi.Companion.INSTANCE.getInstance().getVJConnectList(new VJConnectListModel(null, 1, 10)).blockingFirst().isDisabled();
    }

    /** Another VJ, live on their own device. */
    static UserCover liveElsewhere(String phone, String badge) {
        UserCover user = AppStart.vjReady(phone, badge);
        LiveStreamApi.Companion.INSTANCE.getInstance().createChannel(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category", "CHAT").addFormDataPart("privateLive", "false")
                .addFormDataPart("privateAccessCode", "").build()).blockingFirst();
        return user;
    }

    static LiveStreamActivity goLive() throws Exception {
        LiveStreamActivity live = openFromHome();
        AppStart.settleUntil(() -> live.channelTypeCategory != null);
        AppStart.tap(live.findViewById(R.id.startLiveBtn));
        AppStart.settleUntil(() -> live.channelCover != null);
        return live;
    }

    /** The other VJ's app asks to connect (a NIM notification to this VJ); the VJ opens the connect sheet's request tab. */
    static RecyclerView requestSheet(LiveStreamActivity live, UserCover other, UserCover me, String otherMemberId) throws Exception {
        String json = "{\"type\":\"REQUEST_CONNECTVJ\",\"isVJConnect\":true,\"senderName\":\"Other VJ\",\"memberID\":\"" + otherMemberId + "\"}";
        NIMClient.sendCustomNotification(other.getNotifAccId(), me.getNotifAccId(), json, null, null);
        AppStart.settleUntil(() -> !live.getVjConnectRequests().isEmpty());
        AppStart.settleUntil(() -> live.findViewById(R.id.vjConnectImage) != null);
        AppStart.tap(live.findViewById(R.id.vjConnectImage));
        shadowOf(Looper.getMainLooper()).idle();
        VjConnectDialogFragment sheet = (VjConnectDialogFragment) live.getSupportFragmentManager()
                .findFragmentByTag(VjConnectDialogFragment.class.getSimpleName());
        AppStart.tap(sheet.getDialog().findViewById(R.id.connectRequest));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] found = new RecyclerView[1];
        AppStart.settleUntil(() -> (found[0] = requestList(sheet)) != null && found[0].getChildCount() > 0);
        return found[0];
    }

    static RecyclerView requestList(VjConnectDialogFragment sheet) {
        for (Fragment page : sheet.getChildFragmentManager().getFragments()) {
            if (page instanceof VjConnectRequestFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    static LiveStreamActivity openFromHome() throws Exception {
        // A device gives every app its native library folder; Robolectric leaves it unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = "/data/app/lib/x86_64";
        Activity main = AppStart.home();
        assertEquals(MainActivity.class, main.getClass());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        AppStart.tap(main.findViewById(com.whalemediamy.whalelive.R.id.live));
        return (LiveStreamActivity) AppStart.next(main);
    }
}
