package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.event.EventMessage;
import app.live.ui.DialogHelper;
import app.media.UserSession;
import app.ranking.list.RankingFragment;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.google.gson.Gson;
import com.whalemediamy.whalelive.R;

import unnamed.RankingRangeClickAction;

/**
 * The signed-in VJ's contributors, ranked by the points of their gifts, for a day, a week, a month
 * or in total. The list is a RankingFragment opened from the VJ center.
 */
public final class VjContributionActivity extends DialogHelper {
    public RankingDateRangeType rankingDateRange = RankingDateRangeType.DAILY;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vj_contribution;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.contribution);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ranking is the one of the signed-in member, read from the stored profile. With no
        // stored profile the id is null and the list stays empty.
        ProfileCover profile = null;
        String profileJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
        if (!TextUtils.isEmpty(profileJson)) {
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = new Gson().fromJson(profileJson, ProfileCover.class);
            }
            profile = UserSession.cachedProfile;
        }
        String memberId = profile != null ? profile.getMemberId() : null;
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, RankingFragment.newInstance(RankingType.CONTRIBUTOR, memberId, OpenType.VJCENTER))
                    .commit();
        }
        // 0 to 3 follow the day, week, month, total order of the RankingDateRangeType ordinals.
        AppUtils.setOnThrottledClickListener(_$_findCachedViewById(R.id.day), new RankingRangeClickAction(0, this));
        AppUtils.setOnThrottledClickListener(_$_findCachedViewById(R.id.week), new RankingRangeClickAction(1, this));
        AppUtils.setOnThrottledClickListener(_$_findCachedViewById(R.id.month), new RankingRangeClickAction(2, this));
        AppUtils.setOnThrottledClickListener(_$_findCachedViewById(R.id.total), new RankingRangeClickAction(3, this));
        highlightSelectedTab();
    }

    /**
     * Only stores the range. refreshRankingTabs then reloads the list and moves the highlight.
     */
    public final void updateDateRange(RankingDateRangeType dateRange) {
        this.rankingDateRange = dateRange;
    }

    /**
     * Posts RANKING_REFRESH with the current range as INTENT_TYPE and CONTRIBUTOR as
     * INTENT_OBJECT, which the RankingFragment reloads on, and highlights the range's tab.
     */
    public static final void refreshRankingTabs(VjContributionActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_TYPE", activity.rankingDateRange);
        intent.putExtra("INTENT_OBJECT", RankingType.CONTRIBUTOR);
        AppUtils.postEvent(new EventMessage(EventBusAction.RANKING_REFRESH, intent));
        activity.highlightSelectedTab();
    }

    /**
     * The tab of rankingDateRange gets the coloured text on the white pill; the others are plain
     * white text.
     */
    public final void highlightSelectedTab() {
        int[] tabIds = {R.id.day, R.id.week, R.id.month, R.id.total};
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = (TextView) _$_findCachedViewById(tabIds[i]);
            boolean selected = i == rankingDateRange.ordinal();
            tab.setTextColor(ContextCompat.getColor(this, selected ? R.color.colorAquarium : android.R.color.white));
            tab.setBackground(selected ? ContextCompat.getDrawable(this, R.drawable.bg_white_radius_50) : null);
        }
    }
}
