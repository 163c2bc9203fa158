package app.gift.sheet;

import android.view.View;

import p2.r.c.i;
import p2.r.c.j;

/**
 * Link button handler. If the video link layout is visible it shows a message instead of asking
 * for permissions.
 */
public final class VideoLinkToggleAction extends j
        implements p2.r.b.l<View, p2.l> {
    public VideoLinkToggleAction(ConnectLinkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public p2.l invoke(View it) {
        i.e(it, "it");
        LivePlayerFragment.LinkCallback callback = (LivePlayerFragment.LinkCallback) this.fragment.linkListener;
        View linkLayout = callback.this$0.findCachedView(com.whalemediamy.whalelive.livestream.R.id.videoLinkLayout);
        // A value of 0 is View.VISIBLE. If the layout is not found, the user counts as not linked.
        if (linkLayout != null && linkLayout.getVisibility() == 0) {
            callback.this$0.showToastResource(com.whalemediamy.whalelive.R.string.connected_with_others_message);
        } else {
            // Passes false. VideoLinkEnableAction makes the same check but passes true.
            LivePlayerFragment.requestLinkPermissions(callback.this$0, false);
        }

        return p2.l.a;
    }

    public final ConnectLinkFragment fragment;
}
