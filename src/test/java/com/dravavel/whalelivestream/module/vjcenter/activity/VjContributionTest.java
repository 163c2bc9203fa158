/*
 * Runs the VJ center's contribution screen against the in-process backend: a VJ signs up, a second
 * member signs in, takes 500 coins and sends the VJ a gift, then the VJ's session is restored and
 * the test opens the contribution screen and waits for the fan's username there.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.api.GiftApi;
import app.network.api.UserApi2;
import start.AppStart;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class VjContributionTest {

    /** VJ center → contribution ranks the viewer who sent the VJ a gift today. */
    @Test
    public void theContributionRankingListsAGiftSender() throws Exception {
        UserCover vj = AppStart.signUp("60124440101");
        AppStart.signedIn("60124440102");
        String fan = UserApi2.Companion.getInstance().getProfile().blockingFirst().getUsername();
        AppStart.backend().creditCoins("60124440102", 500);
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60124440101"), 2, "G4")).blockingFirst();
        // signUp stores no session, so this switches the app's requests from the fan back to the
        // VJ before the VJ center opens.
        AppStart.store(vj);
        VJCenterActivity center = VjCenterTest.openVjCenter();
        AppStart.tap(center.findViewById(R.id.contribution));
        VjContributionActivity ranking = (VjContributionActivity) AppStart.next(center);
        android.view.View root = ranking.getWindow().getDecorView();
        // Polls at most 200 times 50 ms and returns quietly on timeout, leaving the assertion
        // below to report it.
        AppStart.settleUntil(() -> AppStart.findText(root, fan) != null);
        StringBuilder texts = new StringBuilder();
        AppStart.collectTexts(root, texts);
        assertNotNull(fan + " not in" + texts, AppStart.findText(root, fan));
    }
}
