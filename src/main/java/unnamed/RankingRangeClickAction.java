/*
 * Click handler for the date-range tabs of the VJ contribution screen: kind 0 picks daily, 1
 * weekly, 2 monthly and 3 total. A click on the range already selected does nothing. Otherwise the
 * activity's range is updated first, and only then are the tabs refreshed.
 */
package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.module.vjcenter.activity.VjContributionActivity;

public final class RankingRangeClickAction
  extends kotlin.jvm.internal.Lambda
  implements kotlin.jvm.functions.Function1
{
  public final int kind;
  /**
   * Must be a VjContributionActivity; the cast is made on every click.
   */
  public final Object activity;

  public RankingRangeClickAction(int kind, Object activity) {
    // Arity 1: the lambda takes the clicked view.
    super(1);
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg) {

    switch (this.kind) {
      case 0:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)arg, "it");
        // Comparing with the current range skips a repeated update and refresh when the same tab
        // is tapped again.
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.DAILY) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.DAILY);
          // Static helper, called with the activity after the range has changed.
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return kotlin.Unit.INSTANCE;
      case 1:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)arg, "it");
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.WEEKLY) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.WEEKLY);
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return kotlin.Unit.INSTANCE;
      case 2:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)arg, "it");
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.MONTHLY) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.MONTHLY);
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return kotlin.Unit.INSTANCE;
      case 3:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)arg, "it");
        // Same guard for the total range; only this branch sets TOTAL.
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.TOTAL) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.TOTAL);
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return kotlin.Unit.INSTANCE;
    }

    // Kinds outside 0 to 3 raise NullPointerException.
    throw null;
  }
}
