package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.module.vjcenter.activity.VjContributionActivity;

public final class RankingRangeClickAction
  extends p2.r.c.j
  implements p2.r.b.l<View, p2.l>
{
  public final int kind;
  public final Object activity;

  public RankingRangeClickAction(int kind, Object activity) {
    super(1);
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg) {

    switch (this.kind) {
      case 0:
        p2.r.c.i.e((View)arg, "it");
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.DAILY) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.DAILY);
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return p2.l.a;
      case 1:
        p2.r.c.i.e((View)arg, "it");
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.WEEKLY) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.WEEKLY);
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return p2.l.a;
      case 2:
        p2.r.c.i.e((View)arg, "it");
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.MONTHLY) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.MONTHLY);
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return p2.l.a;
      case 3:
        p2.r.c.i.e((View)arg, "it");
        if (((VjContributionActivity)this.activity).rankingDateRange != RankingDateRangeType.TOTAL) {
          ((VjContributionActivity)this.activity).updateDateRange(RankingDateRangeType.TOTAL);
          VjContributionActivity.refreshRankingTabs((VjContributionActivity)this.activity);
        }

        return p2.l.a;
    }

    throw null;
  }
}
