/*
 * Builds one GiftDialogFragment page per gift category and adds each to the pager adapter under
 * the category title. Every page shares the panel's balance callback and carries its category
 * under the "GIFT" argument. Once every category is added, the task hands itself to
 * GiftTabsSetupRunnable on the UI thread, which wires the adapter, tabs and page limit, so the
 * adapter is full before it is attached.
 */
package app.gift.sheet;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.live.ui.BannerPagerAdapter;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import com.dravavel.whalelivestream.network.response.GiftsList;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

/**
 * 根据礼物的刷新而设置礼物数据的Invoke
 *
 * @property cover 礼物数据
 * @property categories 类别列表
 * @property panel 礼物框
 * @property pagerAdapter Pager适配器
 * @property viewPager ViewPager对象
 * @property tabLayout Tab对象
 */
public final class GiftTabsSetupTask implements Runnable {

    public final GiftsCover cover;

    public final List categories;

    public final GiftFragment panel;

    public final BannerPagerAdapter pagerAdapter;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    @Override
    public final void run() {
        Iterator iterator = this.categories.iterator();

        // The loop exits only through the return below, once the iterator runs dry, so an empty
        // list still schedules the UI setup.
        while (true) {
            if (!iterator.hasNext()) {
                Activity activity = this.panel.getActivity();
                if (activity != null) {
                    // If the panel has no activity, the UI wiring is skipped and the pages exist
                    // only in the adapter.
                    activity.runOnUiThread((Runnable) (new GiftTabsSetupRunnable(this)));
                }

                return;
            }

            GiftsList category = (GiftsList) iterator.next();
            androidx.fragment.app.Fragment giftFragment = new GiftDialogFragment(this.panel.balanceCallback);
            Bundle bundle = new Bundle();
            bundle.putSerializable("GIFT", category);
            giftFragment.setArguments(bundle);
            BannerPagerAdapter adapter = this.pagerAdapter;
            String title;

            // A null category still gets a page, with a null argument and an empty title. A
            // category without a title also gets an empty title.
            if (category != null)
                title = category.getCategoryTitle();
            else
                title = null;

            if (title == null)
                title = "";

            adapter.addFragment(giftFragment, title);
        }
    }

    public GiftTabsSetupTask(List categories, GiftFragment panel, BannerPagerAdapter viewAdapter, ViewPager viewPager, TabLayout tabLayout, GiftsCover cover) {
        this.categories = categories;
        this.panel = panel;
        this.pagerAdapter = viewAdapter;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.cover = cover;
    }
}
