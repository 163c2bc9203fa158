/*
 * Keeps the pager's one active live player in step with the visible page. On selection it stores
 * the page's channel id in AppState.label and, if no player is current yet, makes that page's
 * LivePlayerFragment current. When a scroll settles, it either reconnects the same player or
 * resets the previous one and starts the newly shown one. Both callbacks share state through the
 * static LivePlayerViewPagerActivity.currentFragment and the activity's initialPage.
 */
package app.ui.report;

import androidx.viewpager2.widget.ViewPager2;

import app.gift.sheet.LivePlayerFragment;
import app.state.AppState;
import com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.livestream.R;

import java.util.List;

public final class LivePlayerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LivePlayerViewPagerActivity activity;
    /**
     * Must line up with pager positions, because onPageSelected indexes it directly by the
     * selected position.
     */
    public final List channels;

    @Override
    public void onPageScrollStateChanged(int state) {
        // Acts only once scrolling stops, and only after onPageSelected or an earlier switch has
        // set a current fragment.
        if (state == ViewPager2.SCROLL_STATE_IDLE && LivePlayerViewPagerActivity.currentFragment != null) {
            ViewPager2 viewPager = (ViewPager2) activity.findViewCached(R.id.viewPager);
            int position = viewPager.getCurrentItem();

            // Settling back on the recorded page reconnects the current player with true instead
            // of switching. For example, dragging away from page 2 and releasing on page 2 takes
            // this branch.
            if (activity.initialPage == position) {
                if (activity.getPagerAdapter().getFragment(position) instanceof LivePlayerFragment) {
                    LivePlayerFragment currentFragment = LivePlayerViewPagerActivity.currentFragment;
                    if (currentFragment != null) {
                        currentFragment.reconnectLive(true);
                    }
                }
                return;
            }

            // The old player is reset before currentFragment is reassigned, because the reference
            // to it is lost afterwards.
            LivePlayerFragment currentFragment = LivePlayerViewPagerActivity.currentFragment;
            if (currentFragment != null) {
                currentFragment.resetWithVjInfo(null);
            }

            // If the new page is not a LivePlayerFragment, currentFragment still points at the
            // player that was just reset.
            if (activity.getPagerAdapter().getFragment(position) instanceof LivePlayerFragment) {
                LivePlayerViewPagerActivity.currentFragment =
                        (LivePlayerFragment) activity.getPagerAdapter().getFragment(position);
                LivePlayerViewPagerActivity.currentFragment.reconnectLive(false);
            }

            // Recorded even when no player was switched, so the next settle compares against this
            // page. For example, moving from 2 to 3 leaves initialPage at 3.
            activity.initialPage = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
        AppState.label = ((Channel) channels.get(position)).getChannelId();

        // Only fills an empty slot; once a player is current, switching is left to
        // onPageScrollStateChanged.
        if (LivePlayerViewPagerActivity.currentFragment == null) {
            Object fragment = activity.getPagerAdapter().fragments.get(position);
            if (fragment instanceof LivePlayerFragment) {
                LivePlayerViewPagerActivity.currentFragment =
                        (LivePlayerFragment) activity.getPagerAdapter().fragments.get(position);
                LivePlayerViewPagerActivity.currentFragment.reconnectLive(false);
            }
        }
    }

    public LivePlayerPageChangeListener(LivePlayerViewPagerActivity activity, List channels) {
        super();
        this.activity = activity;
        this.channels = channels;
    }
}
