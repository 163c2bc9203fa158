/*
 * Finishes the gift pager on the UI thread after GiftTabsSetupTask has filled the adapter. It
 * attaches the adapter, prepares the pager for its bottom sheet, links the tabs with the
 * bold-selection listener, and keeps every category page alive.
 */
package app.gift.sheet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;

/**
 * 在UI线程上设置礼物的ViewPager和Tab
 *
 * @property task 礼物分类设置任务
 */
public final class GiftTabsSetupRunnable implements Runnable {

    public final GiftTabsSetupTask task;

    @Override
    public final void run() {
        ViewPager viewPager = this.task.viewPager;
        if (viewPager != null)
            viewPager.setAdapter(this.task.pagerAdapter);

        // This runs after setAdapter, so the bottom-sheet helper sees the pager with its pages in
        // place.
        biz.laenger.android.vpbs.BottomSheetUtils.setupViewPager(task.viewPager);

        viewPager = this.task.viewPager;
        GiftTabSelectedListener selectedListener = new GiftTabSelectedListener();
        TabLayout tabLayout = task.tabLayout;

        if (tabLayout != null) {
            // Tabs are linked only after the adapter is attached, so they reflect the adapter's
            // pages.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(selectedListener);
        }

        viewPager = this.task.viewPager;
        if (viewPager != null) {
            Collection gifts = this.task.cover.getGifts();
            int pageLimit = 0;
            if (gifts != null) {
                // One offscreen page per gift category keeps all pages in memory, e.g. 4
                // categories give a limit of 4. With no categories, ViewPager raises the requested
                // 0 to its minimum of 1.
                pageLimit = gifts.size();
            }
            viewPager.setOffscreenPageLimit(pageLimit);
        }

    }

    public GiftTabsSetupRunnable(GiftTabsSetupTask giftTabsSetupTask) {
        this.task = giftTabsSetupTask;
    }
}
