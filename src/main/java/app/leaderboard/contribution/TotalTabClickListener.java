/*
 * Handles a tap on the total tab of ContributionLeaderboardFragment. It stores the total date
 * range, highlights the total tab, restyles the week, month and day tabs as unselected, and
 * finally calls setupList. setupList runs after setDateRange, so the rebuilt list uses the total
 * range rather than the previous one.
 */
package app.leaderboard.contribution;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

final public class TotalTabClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContributionLeaderboardFragment fragment;

    public TotalTabClickListener(ContributionLeaderboardFragment leaderboardFragment) {
        super(1);
        this.fragment = leaderboardFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The tapped view passed in is only null-checked; the tab views used below come from the
        // fragment's view cache.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        this.fragment.setDateRange(RankingDateRangeType.TOTAL);

        ContributionLeaderboardFragment fragment = this.fragment;
        // highlightTab is static and takes the fragment first, while styleUnselectedTab is called
        // on the instance.
        ContributionLeaderboardFragment.highlightTab(fragment, (CustomLeaderboardTabChildLayout)
                fragment.findCachedView(R.id.total));

        ContributionLeaderboardFragment fragment2 = this.fragment;
        fragment2.styleUnselectedTab((CustomLeaderboardTabChildLayout) fragment2.findCachedView(R.id.week));

        ContributionLeaderboardFragment fragment3 = this.fragment;
        fragment3.styleUnselectedTab((CustomLeaderboardTabChildLayout) fragment3.findCachedView(R.id.month));

        ContributionLeaderboardFragment fragment4 = this.fragment;
        fragment4.styleUnselectedTab((CustomLeaderboardTabChildLayout) fragment4.findCachedView(R.id.day));
        this.fragment.setupList();
        return kotlin.Unit.INSTANCE;
    }
}
