/*
 * Hosts two ranking pages, popular and contribution, in a tabbed ViewPager, plus four date-range
 * labels: day, week, month and total. The launch intent decides the opening page, the contributor
 * id and the OpenType given to the pages. refreshRanking broadcasts the stored rankingType and
 * dateRangeType on the event bus. It then restyles the labels so that only the selected one is
 * highlighted, in the colour of the current ranking type.
 */
package com.dravavel.whalelivestream.module.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import app.live.ui.DialogHelper;
import app.live.ui.BannerPagerAdapter;
import app.event.EventMessage;
import app.home.callback.RankingPageChangeListener;
import app.ranking.list.RankingFragment;
import app.ranking.viewmodel.PointRankingViewModel;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.google.android.material.tabs.TabLayout;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.RankingTabClickAction;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class RankingActivity extends DialogHelper {
    public String contributorId;
    public boolean fromNotification;
    public OpenType openType;
    // Declared lazily but never read in this activity.
    private final Lazy viewModel;
    /**
     * Read by highlightSelectedTab to pick the highlight colour and sent with each refresh event;
     * it starts as POPULAR.
     */
    public RankingType rankingType = RankingType.POPULAR;
    /**
     * Decides which date label is highlighted and is sent with each refresh event; it starts as
     * DAILY.
     */
    public RankingDateRangeType dateRangeType = RankingDateRangeType.DAILY;

    public RankingActivity() {
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PointRankingViewModel.class), new ViewModelStoreGetter(14, this), new ViewModelStoreSupplier(14, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Despite the key name, this extra is read as a boolean; true makes the screen open on the
        // contribution page.
        this.fromNotification = intent.getBooleanExtra("INTENT_TYPE", false);
        this.contributorId = intent.getStringExtra("INTENT_ID");
        Serializable extra = intent.getSerializableExtra("INTENT_OPEN_TYPE");
        if (!(extra instanceof OpenType)) {
            extra = null;
        }

        this.openType = (OpenType) extra;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        BannerPagerAdapter adapter = new BannerPagerAdapter(fragmentManager, this);
        // Pages are added popular first and contribution second, so they sit at indexes 0 and 1
        // and the tabs follow that order; only the contribution page receives contributorId.
        RankingFragment fragment = RankingFragment.newInstance(RankingType.POPULAR, null, this.openType);
        String title = this.getString(R.string.popular);
        adapter.addFragment(fragment, title);
        fragment = RankingFragment.newInstance(RankingType.CONTRIBUTOR, this.contributorId, this.openType);
        title = this.getString(R.string.contribution);
        adapter.addFragment(fragment, title);
        ViewPager viewPager = (ViewPager) this.findCachedView(R.id.viewPager);
        viewPager.setAdapter(adapter);
        ViewPager pager = (ViewPager) this.findCachedView(R.id.viewPager);
        pager.setOffscreenPageLimit(0);
        ((ViewPager) this.findCachedView(R.id.viewPager)).addOnPageChangeListener(new RankingPageChangeListener(this));
        ((TabLayout) this.findCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager) this.findCachedView(R.id.viewPager));
        if (this.fromNotification) {
            // Start on the contribution tab.
            ArrayList<String> titles = adapter.titleList;
            Object contributionTitle = null;
            Iterator<String> iterator = titles.iterator();
            while (iterator.hasNext()) {
                String element = iterator.next();
                // Matches on the localized contribution title, the same string resource used when
                // that page was added, so it finds index 1.
                if (Intrinsics.areEqual(element, this.getString(R.string.contribution))) {
                    contributionTitle = element;
                    break;
                }
            }

            // false for the scroll flag shows the page at once, with no animation.
            int index = titles.indexOf(contributionTitle);
            ((ViewPager) this.findCachedView(R.id.viewPager)).setCurrentItem(index, false);
        }

        TextView tab = (TextView) this.findCachedView(R.id.day);
        // Each label gets a throttled click action built with its own index, from 0 for day
        // through 3 for total.
        AppUtils.setOnThrottledClickListener(tab, new RankingTabClickAction(0, this));
        tab = (TextView) this.findCachedView(R.id.week);
        AppUtils.setOnThrottledClickListener(tab, new RankingTabClickAction(1, this));
        tab = (TextView) this.findCachedView(R.id.month);
        AppUtils.setOnThrottledClickListener(tab, new RankingTabClickAction(2, this));
        tab = (TextView) this.findCachedView(R.id.total);
        AppUtils.setOnThrottledClickListener(tab, new RankingTabClickAction(3, this));
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * Takes the activity as a parameter, so it works on any RankingActivity instance. It first
     * posts RANKING_REFRESH with the date range as INTENT_TYPE and the ranking type as
     * INTENT_OBJECT. It then resets all four labels to white text with no background before
     * highlighting one.
     */
    public static final void refreshRanking(RankingActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_TYPE", activity.dateRangeType);
        intent.putExtra("INTENT_OBJECT", activity.rankingType);
        AppUtils.postEvent(new EventMessage(EventBusAction.RANKING_REFRESH, intent));
        TextView tab = (TextView) activity.findCachedView(R.id.day);
        tab.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        tab.setBackground(null);
        tab = (TextView) activity.findCachedView(R.id.week);
        tab.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        tab.setBackground(null);
        tab = (TextView) activity.findCachedView(R.id.month);
        tab.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        tab.setBackground(null);
        tab = (TextView) activity.findCachedView(R.id.total);
        tab.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        tab.setBackground(null);
        // dateRangeType ordinals 0 to 3 map to day, week, month and total; for example, ordinal 2
        // highlights the month label. Any other ordinal returns after the reset, leaving all four
        // labels plain.
        switch (activity.dateRangeType.ordinal()) {
            case 0:
                tab = (TextView) activity.findCachedView(R.id.day);
                break;
            case 1:
                tab = (TextView) activity.findCachedView(R.id.week);
                break;
            case 2:
                tab = (TextView) activity.findCachedView(R.id.month);
                break;
            case 3:
                tab = (TextView) activity.findCachedView(R.id.total);
                break;
            default:
                return;
        }

        activity.highlightSelectedTab(tab);
    }

    public final void highlightSelectedTab(TextView view) {
        // Uses the rounded white background for the selected label. rankingType ordinal 0 gives
        // the popular colour and ordinal 1 the aquarium colour. Any other value throws
        // NoWhenBranchMatchedException, so a new RankingType needs its own branch here.
        Drawable background = getDrawable(R.drawable.bg_white_radius_50);
        int colorRes;
        switch (rankingType.ordinal()) {
            case 0:
                colorRes = R.color.colorRankingPopular;
                break;
            case 1:
                colorRes = R.color.colorAquarium;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        view.setTextColor(ContextCompat.getColor(this, colorRes));
        view.setBackground(background);
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        // Only the event whose type ordinal is 43 closes the screen.
        if (event.type.ordinal() == 43) {
            this.finish();
        }

    }

    /**
     * Only stores the value; the labels are not restyled and no event is posted until
     * refreshRanking runs.
     */
    public final void setDateRangeType(RankingDateRangeType dateRangeType) {
        this.dateRangeType = dateRangeType;
    }

    public HashMap viewCache;

    /**
     * The first lookup of an id runs findViewById and stores the result, and later lookups reuse
     * it; a null lookup is stored but retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
