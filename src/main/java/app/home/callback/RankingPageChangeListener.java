/*
 * Keeps the ranking screen in step with its pager: selecting a page sets the activity's ranking
 * type, swaps the background image to match and reloads the ranking. The scroll callbacks are left
 * empty.
 */
package app.home.callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.module.home.activity.RankingActivity;
import com.whalemediamy.whalelive.R;

import kotlin.NoWhenBranchMatchedException;

public final class RankingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final RankingActivity activity;

    public RankingPageChangeListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        RankingType rankingType;

        // Page 0 maps to POPULAR, and any other index maps to CONTRIBUTOR.
        if (i == 0) {
            rankingType = RankingType.POPULAR;
        } else {
            rankingType = RankingType.CONTRIBUTOR;
        }

        activity.rankingType = rankingType;

        int bgResId;

        // The background is chosen from the stored type's ordinal. Any ordinal other than 0 or 1
        // throws NoWhenBranchMatchedException, so a RankingType constant with a higher ordinal
        // would fail here.
        switch (activity.rankingType.ordinal()) {
            case 0:
                bgResId = R.mipmap.ic_bg_ranking_popular;
                break;

            case 1:
                bgResId = R.mipmap.ic_bg_ranking_contribution;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        // The drawable is loaded from the activity's resources before it is set on the cached
        // background ImageView.
        Drawable drawable = activity.getDrawable(bgResId);

        ((ImageView) activity.findCachedView(R.id.background)).setImageDrawable(drawable);

        //load ranking
        RankingActivity.refreshRanking(activity);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
