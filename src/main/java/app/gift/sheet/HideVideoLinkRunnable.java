/*
 * UI-thread task posted when a remote user goes offline: it empties the connector surface
 * container inside the video link layout, then hides that layout.
 */
package app.gift.sheet;

import android.view.View;
import android.widget.FrameLayout;

import com.whalemediamy.whalelive.livestream.R;

public final class HideVideoLinkRunnable implements Runnable {
    public final AgoraEventHandler handler;
    public HideVideoLinkRunnable(AgoraEventHandler handler) {
        this.handler = handler;
    }
    @Override
    public final void run() {
        View view = handler.player.findCachedView(R.id.videoLinkLayout);
        FrameLayout frameLayout;
        if (view != null) {
            frameLayout = (FrameLayout) view.findViewById(R.id.connectorSurfaceView);
        } else {
            frameLayout = null;
        }
        // Children are removed only when the container exists and has at least one; a missing or
        // empty container is left as is.
        if (frameLayout == null || frameLayout.getChildCount() != 0) {
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
        }
        view = handler.player.findCachedView(R.id.videoLinkLayout);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
