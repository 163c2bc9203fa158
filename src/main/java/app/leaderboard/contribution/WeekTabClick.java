/*
 * Handles clicks on the week tab of ContributionLeaderboardFragment, doing what DayTabClick does
 * but with WEEKLY. It sets the range, highlights week, gives day, month and total the unselected
 * style, and then rebuilds the list.
 */
package app.leaderboard.contribution;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

public final class WeekTabClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final ContributionLeaderboardFragment fragment;

   @Override
   public Object invoke(Object it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)it, "it");
      // setDateRange comes first and setupList() last, so the reload happens only after both the
      // WEEKLY range and all four tab styles are applied.
      this.fragment.setDateRange(RankingDateRangeType.WEEKLY);
      ContributionLeaderboardFragment target = this.fragment;
      ContributionLeaderboardFragment.highlightTab(target, (CustomLeaderboardTabChildLayout)target.findCachedView(R.id.week));
      target = this.fragment;
      target.styleUnselectedTab((CustomLeaderboardTabChildLayout)target.findCachedView(R.id.day));
      target = this.fragment;
      target.styleUnselectedTab((CustomLeaderboardTabChildLayout)target.findCachedView(R.id.month));
      target = this.fragment;
      target.styleUnselectedTab((CustomLeaderboardTabChildLayout)target.findCachedView(R.id.total));
      this.fragment.setupList();
      return kotlin.Unit.INSTANCE;
   }

   public WeekTabClick(ContributionLeaderboardFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
