/*
 * A Robolectric test in which a fan joins a VJ's fans club by sending a gift, then opens the
 * legion of fans badge screen from Me and taps the VJ's badge. It checks the worn badge in the
 * adapter and in the backend's badge list. The VJ's name "Wr0001" passed to vjReady is the badge
 * name the test looks for.
 */
package com.dravavel.whalelivestream.module.legion_badge.activity;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.ui.MeFragmentTest;
import app.network.api.GiftApi;
import app.network.api.VjApi;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LegionFanBadgeTest {

    /** A fan who joined a VJ's fans club opens Me → legion of fans badge and wears that VJ's badge. */
    @Test
    public void aFanWearsTheBadgeOfAClubTheyJoined() throws Exception {
        AppStart.vjReady("60124440001", "Wr0001");
        UserCover fan = AppStart.signUp("60124440002");
        // The fan's cover is stored before the gift so that the gift and the screens that follow
        // act for the fan.
        AppStart.store(fan);
        AppStart.backend().creditCoins("60124440002", 50);
        // Coins are credited first, and then the gift to the VJ's member id makes the fan a club
        // member.
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60124440001"), 1, "G2")).blockingFirst();
        Activity home = AppStart.home();
        MeFragmentTest.clickMeRow(home, R.string.legion_of_fan_badge);
        LegionFanBadgeActivity badges = (LegionFanBadgeActivity) AppStart.next(home);
        RecyclerView rows = badges.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getChildCount() > 0);
        // The first badge row shows the name given to the VJ in vjReady.
        assertNotNull(AppStart.findText(rows.getChildAt(0), "Wr0001"));
        AppStart.tap(rows.getChildAt(0));
        // Tapping a row sets the adapter's wornBadge once the wear request completes.
        AppStart.settleUntil(() -> badges.adapter.wornBadge != null);
        assertEquals("Wr0001", badges.adapter.wornBadge.getFansBadgeName());
        // The backend marks the first badge in its list as worn as well.
        assertTrue(VjApi.Companion.getInstance().getFansBadgeList(1, 10).blockingFirst().getFansBadgeList().get(0).getWearingBadge());
    }
}
