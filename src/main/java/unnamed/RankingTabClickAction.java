/*
 * Click handlers for the ranking screen's date range tabs: kinds 0, 1, 2 and 3 select DAILY,
 * WEEKLY, MONTHLY and TOTAL. Each one changes the activity's range and refreshes the ranking only
 * when the tapped range differs from the current one.
 */
package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.module.home.activity.RankingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RankingTabClickAction extends Lambda implements Function1 {
    public final int kind;
    /**
     * The RankingActivity whose range is read, changed and refreshed.
     */
    public final Object target;

    @Override
    public final Object invoke(final Object obj) {
        switch (kind) {
        case 1:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
            final RankingActivity activity = (RankingActivity) target;
            final RankingDateRangeType dateRangeType = activity.dateRangeType;
            final RankingDateRangeType type = RankingDateRangeType.WEEKLY;
            // Tapping the tab that is already selected does nothing, so no repeat refresh is made;
            // for example, tapping weekly while weekly is shown.
            if (dateRangeType != type) {
                // The new range is stored on the activity before refreshRanking is called.
                activity.setDateRangeType(type);
                RankingActivity.refreshRanking((RankingActivity) target);
            }

            return Unit.INSTANCE;
        }
        case 2:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
            final RankingActivity activity = (RankingActivity) target;
            final RankingDateRangeType dateRangeType = activity.dateRangeType;
            final RankingDateRangeType type = RankingDateRangeType.MONTHLY;
            // The same guard as the weekly tab, for MONTHLY.
            if (dateRangeType != type) {
                activity.setDateRangeType(type);
                RankingActivity.refreshRanking((RankingActivity) target);
            }
            return Unit.INSTANCE;
        }
        case 3:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
            final RankingActivity activity = (RankingActivity) target;
            final RankingDateRangeType dateRangeType = activity.dateRangeType;
            final RankingDateRangeType type = RankingDateRangeType.TOTAL;
            // The same guard, for TOTAL.
            if (dateRangeType != type) {
                activity.setDateRangeType(type);
                RankingActivity.refreshRanking((RankingActivity) target);
            }

            return Unit.INSTANCE;
        }
        case 0:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
            final RankingActivity activity = (RankingActivity) target;
            final RankingDateRangeType dateRangeType = activity.dateRangeType;
            final RankingDateRangeType type = RankingDateRangeType.DAILY;
            // The same guard, for DAILY.
            if (dateRangeType != type) {
                activity.setDateRangeType(type);
                RankingActivity.refreshRanking((RankingActivity) target);
            }
            return Unit.INSTANCE;
        }
        default:
            // Other kinds throw a NullPointerException.
            throw null;
        }
    }

    public RankingTabClickAction(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
