package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.api.LiveStreamApi;
import okhttp3.MultipartBody;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
