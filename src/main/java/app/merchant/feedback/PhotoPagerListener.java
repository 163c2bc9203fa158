/*
 * Keeps the product detail screen in step with its photo pager. While a page is being dragged, it
 * records the pixel offset on the activity and disables pull-to-refresh. On each page change it
 * writes a position counter, such as 2/5.
 */
package app.merchant.feedback;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.whalemediamy.whalelive.R;

import app.live.ui.BannerPagerAdapter;

public final class PhotoPagerListener implements ViewPager.OnPageChangeListener {
    public final MerchantProductDetailActivity activity;
    public final BannerPagerAdapter adapter;

    public PhotoPagerListener(MerchantProductDetailActivity merchantProductDetailActivity, BannerPagerAdapter bannerPagerAdapter) {
        this.activity = merchantProductDetailActivity;
        this.adapter = bannerPagerAdapter;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // Skipped when the refresh layout is not found, so activeState is only updated while that
        // view exists.
        if (((SwipeRefreshLayout) this.activity.findCachedViewById(R.id.swipeRefreshLayout)) != null) {
            this.activity.activeState = i2;
            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) this.activity.findCachedViewById(R.id.swipeRefreshLayout);
            // Refresh is enabled only when the offset is exactly 0, that is, when the pager rests
            // on a page; any horizontal drag turns it off.
            swipeRefreshLayout2.setEnabled(i2 == 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.photoCount);
        StringBuilder sb = new StringBuilder();
        // Pages are 0-based, so selecting index 1 of an adapter with 5 pages shows 2/5.
        sb.append(i + 1);
        sb.append("/");
        BannerPagerAdapter bannerPagerAdapter = this.adapter;
        sb.append((bannerPagerAdapter != null ? Integer.valueOf(bannerPagerAdapter.getCount()) : null).intValue());
        textView.setText(sb.toString());
    }
}
