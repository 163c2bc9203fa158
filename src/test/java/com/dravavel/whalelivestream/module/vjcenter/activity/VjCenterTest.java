package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import app.network.api.GiftApi;
import app.network.api.LiveStreamApi;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.UserCover;
import okhttp3.MultipartBody;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VjCenterTest {

    /** VJ center → live records lists the VJ's ended broadcast with its channel id. */
    @Test
    public void liveRecordsListAnEndedBroadcast() throws Exception {
        AppStart.vjReady("60123330501", "Rec501");
        LiveStreamApi live = LiveStreamApi.Companion.INSTANCE.getInstance();
        CreateChannelCover channel = live.createChannel(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category", "CHAT").addFormDataPart("privateLive", "false")
                .addFormDataPart("privateAccessCode", "").build()).blockingFirst();
        String cid = channel.getLiveStream().getChannelId();
        live.deleteChannel(new DeleteChannelBody(cid, 0, 60L)).blockingFirst();
        VJCenterActivity center = openVjCenter();
        center.findViewById(R.id.liveRecord).performClick();
        LiveRecordsActivity records = (LiveRecordsActivity) AppStart.next(center);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0 && AppStart.findText(rows, "Live " + cid) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(AppStart.findText(rows, "Live " + cid));
    }

    /** VJ center → my profit shows what the VJ earned from gifts today; its history lists the gift. */
    @Test
    public void myProfitShowsTodaysGiftEarnings() throws Exception {
        UserCover vj = AppStart.signUp("60123330502");
        AppStart.signedIn("60123330503");
        AppStart.backend().creditCoins("60123330503", 500);
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60123330502"), 3, "G4")).blockingFirst();
        AppStart.keep(vj);
        VJCenterActivity center = openVjCenter();
        center.findViewById(R.id.myProfit).performClick();
        MyProfitActivity profit = (MyProfitActivity) AppStart.next(center);
        TextView today = profit.findViewById(R.id.today);
        AppStart.settleUntil(() -> today.getText().toString().startsWith("300"));
        assertEquals("300", today.getText().toString().trim());
        shadowOf(profit).clickMenuItem(R.id.menu_history);
        MyProfitHistoryActivity history = (MyProfitHistoryActivity) AppStart.next(profit);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Home → Me tab → VJ Center, for the member signed in last. */
    static VJCenterActivity openVjCenter() throws Exception {
        Activity main = AppStart.home();
        main.findViewById(R.id.me).performClick();
        String title = main.getString(R.string.vj_center);
        AppStart.settleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), title) != null);
        AppStart.clickText(main.getWindow().getDecorView(), title);
        return (VJCenterActivity) AppStart.next(main);
    }
}
