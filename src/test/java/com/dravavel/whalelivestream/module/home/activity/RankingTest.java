/*
 * Robolectric tests for two boards on the home screen. A viewer sends gifts to a new VJ, and the
 * tests then check that the VJ shows on the whaleboard and that the golden leaderboard's dates
 * begin on the 1st of the month. Each test signs up the VJ, signs in a second member, credits that
 * member coins and sends the gift through GiftApi, all before the home is built. The ranked helper
 * collects the whaleboard's single-row LiveData values and the adapter's rows so the VJ can be
 * found wherever the board puts it.
 */
package com.dravavel.whalelivestream.module.home.activity;

import android.app.Activity;
import android.widget.TextView;

import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.network.api.GiftApi;
import app.ranking.viewmodel.PointRankingViewModel;
import start.AppStart;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /** The home's ranking button opens the whaleboard, whose daily popular board shows a VJ who got gifts today. */
    @Test
    public void theWhaleboardRanksAVjWhoGotGiftsToday() throws Exception {
        // signUp creates the VJ account. The gift below needs the VJ's member id, which is looked
        // up on the next line.
        AppStart.signUp("60123330401");
        String vj = AppStart.backend().memberId("60123330401");
        AppStart.signedIn("60123330402");
        // The sender is credited coins before the gift so that the gift can be paid for.
        AppStart.backend().creditCoins("60123330402", 500);
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(vj, 2, "G4")).blockingFirst();
        Activity main = AppStart.home();
        AppStart.tap(main.findViewById(R.id.menuRank));
        WhaleboardActivity board = (WhaleboardActivity) AppStart.next(main);
        // ranked returns null until the VJ's row has loaded, so its result is the condition to
        // settle on.
        AppStart.settleUntil(() -> ranked(board, vj) != null);
        PointRanking row = ranked(board, vj);
        assertNotNull(row);
        // The row also has to reach the screen: the VJ's profile name is searched for in the
        // board's view tree.
        assertNotNull(AppStart.findText(board.getWindow().getDecorView(), row.getProfileName()));
    }

    /** The home's golden leaderboard icon opens the month's board of a VJ who got gifts, whose dates show its start on the 1st at 00:00. */
    @Test
    public void theGoldenLeaderboardShowsItsStartOnTheTwentyFourHourClock() throws Exception {
        AppStart.signUp("60123330403");
        AppStart.signedIn("60123330404");
        AppStart.backend().creditCoins("60123330404", 500);
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60123330403"), 2, "G4")).blockingFirst();
        Activity main = AppStart.home();
        AppStart.tap(main.findViewById(R.id.menuGoldenLeaderboard));
        GoldenLeaderBoardActivity board = (GoldenLeaderBoardActivity) AppStart.next(main);
        TextView dates = board.findViewById(R.id.dateTime);
        // The dates text is empty or out of date until the board loads. A start of "01/" shows the
        // month's range has arrived.
        AppStart.settleUntil(() -> dates.getText().toString().startsWith("01/"));
        // The format is day, then two-digit month, then time. In March, for example, it gives
        // "01/03 00:00", so a 12-hour clock would fail the check.
        String start = String.format("01/%02d 00:00", LocalDate.now().getMonthValue());
        assertTrue(dates.getText().toString(), dates.getText().toString().startsWith(start));
    }

    /** The VJ's row among the podium and the list rows the board shows. */
    static PointRanking ranked(WhaleboardActivity board, String memberId) {
        PointRankingViewModel model = board.getViewModel();
        List<PointRanking> rows = new ArrayList<>();
        // The three LiveData values each hold a single row and may still be null. Nulls are
        // dropped by the filter below.
        rows.add(model.rankingLiveData.getValue());
        rows.add(model.topRankingLiveData.getValue());
        rows.add(model.fansLiveData.getValue());
        // The adapter is null until the list has been set up, and in that case only the three
        // single rows are searched.
        if (board.adapter != null) {
            rows.addAll(board.adapter.items);
        }
        // The first row whose member id matches is returned, or null when the VJ is in none of
        // them.
        return rows.stream().filter(r -> r != null && memberId.equals(r.getMemberId())).findFirst().orElse(null);
    }
}
