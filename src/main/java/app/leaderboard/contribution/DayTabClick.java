/*
 * Handles clicks on the day tab of ContributionLeaderboardFragment. It sets the date range to
 * DAILY, highlights the day tab through highlightTab, gives week, month and total the unselected
 * style, and then rebuilds the list with setupList().
 */
package app.leaderboard.contribution;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

public final class DayTabClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final ContributionLeaderboardFragment fragment;

   @Override
   public Object invoke(Object it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)it, "it");
      // The range is set first and setupList() runs last, so the rebuild starts only after both
      // the DAILY range and the tab styles are in place.
      this.fragment.setDateRange(RankingDateRangeType.DAILY);
      ContributionLeaderboardFragment target = this.fragment;
      ContributionLeaderboardFragment.highlightTab(target, (CustomLeaderboardTabChildLayout)target.findCachedView(R.id.day));
      target = this.fragment;
      target.styleUnselectedTab((CustomLeaderboardTabChildLayout)target.findCachedView(R.id.week));
      target = this.fragment;
      target.styleUnselectedTab((CustomLeaderboardTabChildLayout)target.findCachedView(R.id.month));
      target = this.fragment;
      target.styleUnselectedTab((CustomLeaderboardTabChildLayout)target.findCachedView(R.id.total));
      this.fragment.setupList();
      return kotlin.Unit.INSTANCE;
   }

   public DayTabClick(ContributionLeaderboardFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
