/*
 * A Robolectric test that makes a second member a fan of a VJ by sending a gift, then opens
 * TopFansActivity for the VJ and expects that fan's profile name in the first row. The fan's
 * display name is fetched through ProfileApi so the check does not depend on how default names are
 * formed.
 */
package com.dravavel.whalelivestream.module.home.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.network.api.GiftApi;
import app.network.api.ProfileApi;

import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppStart;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class TopFansTest {

    /** A member who joined a VJ's fans club with its gift is listed among the VJ's top fans, opened as the fans club sheet opens it. */
    @Test
    public void aVjsTopFansListTheirFansClubMembers() throws Exception {
        AppStart.vjReady("60125550011", "Fans11");
        String vj = AppStart.backend().memberId("60125550011");
        AppStart.signedIn("60125550012");
        // Coins are credited before the gift so that it can be paid for.
        AppStart.backend().creditCoins("60125550012", 100);
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(vj, 1, "G2")).blockingFirst();
        // INTENT_ID carries the VJ's member id, which selects whose top fans are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopFansActivity.class).putExtra("INTENT_ID", vj);
        TopFansActivity top = Robolectric.buildActivity(TopFansActivity.class, intent).setup().get();
        RecyclerView list = top.findViewById(R.id.recyclerView);
        // The fan's profile name is fetched while the fan is signed in, and this is the text the
        // row is expected to show.
        String fan = ProfileApi.Companion.getInstance().viewProfile(AppStart.backend().memberId("60125550012"), null).blockingFirst().getProfileName();
        AppStart.settleUntil(() -> list.getChildCount() > 0);
        // Only the first row is checked. The fan is the only one who sent this VJ a gift.
        assertNotNull(AppStart.findText(list.getChildAt(0), fan));
    }
}
