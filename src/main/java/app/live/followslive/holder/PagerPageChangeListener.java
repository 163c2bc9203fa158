/*
 * Tracks a banner pager for its row holder: the selected page is copied into the holder, and
 * scroll state changes toggle the holder's drag flag and the host screen's pull-to-refresh. The
 * listener is cast to FragmentHost to reach the swipe refresh layout, so it must be that type
 * whenever it is not null.
 */
package app.live.followslive.holder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.whalemediamy.whalelive.R;

import app.ui.callback.ChannelMarker;
import app.chat.ui.FragmentHost;

public final class PagerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerViewHolder holder;
    public final ChannelMarker listener;

    @Override
    public final void onPageSelected(int i) {
        // Keeps the holder's index in step with each selected page so that the idle state can snap
        // back to it.
        this.holder.currentPosition = i;
    }

    public PagerPageChangeListener(BannerViewHolder bannerViewHolder, ChannelMarker channelMarker) {
        this.holder = bannerViewHolder;
        this.listener = channelMarker;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // 0 is idle: the pager jumps without animation to the stored page, the index is read back
        // from the pager, dragging ends and refresh is turned back on.
        if (i == 0) {
            ViewPager2 viewPager2 = (ViewPager2) this.holder.findChildView(R.id.viewPager);
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(this.holder.currentPosition, false);
            }
            BannerViewHolder bannerViewHolder = this.holder;
            ViewPager2 currentPager = (ViewPager2) bannerViewHolder.findChildView(R.id.viewPager);
            // Reading the item back makes the stored index match the page the pager actually
            // shows.
            bannerViewHolder.currentPosition = currentPager.getCurrentItem();
            this.holder.userDragging = false;
            ChannelMarker channelMarker0 = this.listener;
            if (channelMarker0 != null) {
                // The refresh layout is looked up through the host's cache each time; a null
                // result leaves refresh as it is.
                SwipeRefreshLayout layout = (SwipeRefreshLayout) ((FragmentHost) channelMarker0).owner.findCachedViewById(R.id.swipeRefreshLayout);
                if (layout != null) {
                    layout.setEnabled(true);
                }
            }
        } else if (i == 1) {
            // 1 means the user is dragging.
            this.holder.userDragging = true;
            // Pull-to-refresh stays off while the banner is dragged.
            ChannelMarker channelMarker = this.listener;
            if (channelMarker != null) {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) ((FragmentHost) channelMarker).owner.findCachedViewById(R.id.swipeRefreshLayout);
                if (layout != null) {
                    layout.setEnabled(false);
                }
            }
        } else if (i == 2) {
            // Refresh is turned back on once the pager starts settling, and again at idle.
            ChannelMarker channelMarker2 = this.listener;
            if (channelMarker2 != null) {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) ((FragmentHost) channelMarker2).owner.findCachedViewById(R.id.swipeRefreshLayout);
                if (layout != null) {
                    layout.setEnabled(true);
                }
            }
        }
    }
}
