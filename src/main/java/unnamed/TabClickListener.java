/*
 * Click handler for the tabs of WhaleboardActivity, with one tab bound per instance by its id. Ids
 * 0 and 1 set the ranking type: POPULAR on the whaleBoard tab and CONTRIBUTOR on the mvpBoard tab.
 * Ids 2 to 5 set the date range: DAILY, WEEKLY, MONTHLY and TOTAL on the day, week, month and
 * total tabs. Every branch stores the new choice on the activity, selects the clicked tab,
 * deselects its siblings in the same group and then calls setupContent last. Ranking type and date
 * range form separate groups, so a click in one group leaves the other group's selection
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.R;

public final class TabClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    /**
     * Fixed per instance: 0 to 5 as listed above, and other values throw.
     */
    public final int id;
    /**
     * Must be a WhaleboardActivity, since it is cast on each click.
     */
    public final Object activity;

    public TabClickListener(int i, Object obj) {
        super(1);
        this.id = i;
        this.activity = obj;
    }

    @Override
    public final kotlin.Unit invoke(View view) {
        switch (this.id) {
            // Whale board tab: POPULAR ranking, with mvpBoard as the only sibling to clear.
            case 0:
                View view2 = view;
                // The clicked view is only null-checked; the tabs are looked up again through
                // findViewCached by resource id.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "it");
                ((WhaleboardActivity) this.activity).rankingType = RankingType.POPULAR;
                ((WhaleboardActivity) this.activity).selectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.whaleBoard));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.mvpBoard));
                ((WhaleboardActivity) this.activity).setupContent();
                return kotlin.Unit.INSTANCE;
            // MVP board tab: CONTRIBUTOR ranking, the mirror of id 0 with the two tabs swapped.
            case 1:
                View view3 = view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view3, "it");
                ((WhaleboardActivity) this.activity).rankingType = RankingType.CONTRIBUTOR;
                ((WhaleboardActivity) this.activity).selectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.mvpBoard));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.whaleBoard));
                ((WhaleboardActivity) this.activity).setupContent();
                return kotlin.Unit.INSTANCE;
            // Day tab: the date range group has four tabs, so three deselectTab calls follow the
            // one selectTab. Adding a tab to this group means adding a deselect in each of ids 2
            // to 5.
            case 2:
                View view4 = view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view4, "it");
                ((WhaleboardActivity) this.activity).setDateRangeType(RankingDateRangeType.DAILY);
                ((WhaleboardActivity) this.activity).selectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.day));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.week));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.month));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.total));
                ((WhaleboardActivity) this.activity).setupContent();
                return kotlin.Unit.INSTANCE;
            // Week tab: WEEKLY range, clearing day, month and total.
            case 3:
                View view5 = view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view5, "it");
                ((WhaleboardActivity) this.activity).setDateRangeType(RankingDateRangeType.WEEKLY);
                ((WhaleboardActivity) this.activity).selectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.week));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.day));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.month));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.total));
                ((WhaleboardActivity) this.activity).setupContent();
                return kotlin.Unit.INSTANCE;
            // Month tab: MONTHLY range; the deselect order differs from id 3 but covers the same
            // three siblings.
            case 4:
                View view6 = view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view6, "it");
                ((WhaleboardActivity) this.activity).setDateRangeType(RankingDateRangeType.MONTHLY);
                ((WhaleboardActivity) this.activity).selectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.month));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.week));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.day));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.total));
                ((WhaleboardActivity) this.activity).setupContent();
                return kotlin.Unit.INSTANCE;
            // Total tab: TOTAL range, clearing week, month and day.
            case 5:
                View view7 = view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view7, "it");
                ((WhaleboardActivity) this.activity).setDateRangeType(RankingDateRangeType.TOTAL);
                ((WhaleboardActivity) this.activity).selectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.total));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.week));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.month));
                ((WhaleboardActivity) this.activity).deselectTab((CustomLeaderboardTabChildLayout) ((WhaleboardActivity) this.activity).findViewCached(R.id.day));
                ((WhaleboardActivity) this.activity).setupContent();
                return kotlin.Unit.INSTANCE;
            // Unknown ids throw rather than doing nothing.
            default:
                throw null;
        }
    }
}
