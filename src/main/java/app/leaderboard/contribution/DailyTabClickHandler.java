/*
 * Handles a tap on the day tab of PopularLeaderboardFragment. It stores the daily date range,
 * marks the day tab as selected, clears the week, month and total tabs, and then calls
 * setupLeaderboard. The range is set before the rebuild, so setupLeaderboard reads the daily range
 * rather than the one chosen before.
 */
package app.leaderboard.contribution;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

public final class DailyTabClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PopularLeaderboardFragment fragment;

    public DailyTabClickHandler(PopularLeaderboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The tapped view is only null-checked; every tab view is fetched again through the
        // fragment's view cache.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        this.fragment.setDateRangeType(RankingDateRangeType.DAILY);

        PopularLeaderboardFragment fragment = this.fragment;
        // The static selectTab takes the fragment as its first argument, while deselectTab below
        // is called on the instance.
        PopularLeaderboardFragment.selectTab(fragment, (CustomLeaderboardTabChildLayout)
                fragment.findCachedView(R.id.day));

        PopularLeaderboardFragment fragment2 = this.fragment;
        fragment2.deselectTab((CustomLeaderboardTabChildLayout) fragment2.findCachedView(R.id.week));

        PopularLeaderboardFragment fragment3 = this.fragment;
        fragment3.deselectTab((CustomLeaderboardTabChildLayout) fragment3.findCachedView(R.id.month));

        PopularLeaderboardFragment fragment4 = this.fragment;
        fragment4.deselectTab((CustomLeaderboardTabChildLayout) fragment4.findCachedView(R.id.total));
        this.fragment.setupLeaderboard();
        return kotlin.Unit.INSTANCE;
    }
}
