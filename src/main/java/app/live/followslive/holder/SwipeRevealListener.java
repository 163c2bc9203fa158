/*
 * Swipe listener for a message row's reveal layout, tied at creation to one holder and one item;
 * all three callbacks (close, open and slide) do nothing, so swiping changes no state here.
 */
package app.live.followslive.holder;

import com.dravavel.whalelivestream.network.response.MessageTabItem;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class SwipeRevealListener implements SwipeRevealLayout.SwipeListener {
    public final MessageTabViewHolder holder;
    public final MessageTabItem item;

    public SwipeRevealListener(MessageTabViewHolder messageTabViewHolder, MessageTabItem messageTabItem) {
        this.holder = messageTabViewHolder;
        this.item = messageTabItem;
    }

    @Override
    public void onClosed(SwipeRevealLayout view) {
    }

    @Override
    public void onOpened(SwipeRevealLayout view) {
    }

    @Override
    public void onSlide(SwipeRevealLayout view, float slideOffset) {
    }
}
