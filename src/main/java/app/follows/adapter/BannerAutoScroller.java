/*
 * Advances the home screen's banner pager on a timer. Each accept() call counts as one tick in
 * host.lastRefresh, and once that count reaches the current banner's timer the pager moves on. All
 * state lives in the host and its bannerHolder: currentPosition, lastUpdateTime and userDragging
 * are read and written here.
 */
package app.follows.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.dravavel.whalelivestream.network.response.Banner;
import com.whalemediamy.whalelive.R;

import io.reactivex.functions.Consumer;

public final class BannerAutoScroller<T> implements Consumer {

    public BannerAutoScroller(HomeAdapter host) {
        this.host = host;
    }

    // Moves the banner pager on once the current banner's display time has run out
    @Override
    public void accept(Object o) {
        ViewPager2 viewPager2;
        boolean hasBanners = false;
        if (host.bannerHolder != null && host.bannerHolder.banners != null) {
            hasBanners = !host.bannerHolder.banners.isEmpty();
        }

        // With no banners nothing is counted, so lastRefresh stays where it was until banners
        // arrive.
        if (hasBanners) {
            host.lastRefresh += 1;
            if (host.bannerHolder != null) {
                long interval;
                // After an advance, currentPosition can sit one past the last index. In that case
                // banner 0's timer is used, because the next advance wraps to 0. A null banner or
                // null timer falls back to 5 ticks.
                if (host.bannerHolder.currentPosition > host.bannerHolder.banners.size() - 1) {
                    if (host.bannerHolder != null && host.bannerHolder.banners != null) {
                        Banner bean = host.bannerHolder.banners.get(0);
                        interval = bean != null && bean.getTimer() != null ? bean.getTimer() : 5L;
                    } else {
                        interval = 5L;
                    }
                } else if (host.bannerHolder != null && host.bannerHolder.banners != null) {
                    Banner bean = host.bannerHolder.banners.get(host.bannerHolder.currentPosition);
                    interval = bean != null && bean.getTimer() != null ? bean.getTimer() : 5L;
                } else {
                    interval = 5L;
                }

                host.bannerHolder.lastUpdateTime = interval;
            }

            // For example, a banner with timer 3 stays for three calls: lastRefresh goes 1, 2, 3,
            // then resets to 0 and the position advances.
            if (host.lastRefresh >= host.bannerHolder.lastUpdateTime) {
                host.lastRefresh = 0;
                int position = host.bannerHolder != null ? host.bannerHolder.currentPosition : 0;
                if (position > (host.bannerHolder != null ? host.bannerHolder.banners.size() : 0) - 1) {
                    host.bannerHolder.currentPosition = 0;
                    // While the user is dragging, the position still advances but the pager is not
                    // moved.
                    if (host.bannerHolder.userDragging) {
                        return;
                    }

                    viewPager2 = host.bannerHolder.containerView.findViewById(R.id.viewPager);
                    viewPager2.setCurrentItem(host.bannerHolder.currentPosition);
                } else {
                    host.bannerHolder.currentPosition++;
                    if (host.bannerHolder.userDragging) {
                        return;
                    }

                    viewPager2 = host.bannerHolder.containerView.findViewById(R.id.viewPager);
                    viewPager2.setCurrentItem(host.bannerHolder.currentPosition);
                }
            }
        }

    }

    public final HomeAdapter host;
}
