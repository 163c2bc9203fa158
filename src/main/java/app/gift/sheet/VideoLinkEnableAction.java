package app.gift.sheet;

import android.view.View;

import p2.r.c.i;
import p2.r.c.j;

/**
 * Link button handler. Same check as VideoLinkToggleAction, but it passes true when requesting
 * permissions.
 */
public final class VideoLinkEnableAction extends j
        implements p2.r.b.l<View, p2.l> {
    public VideoLinkEnableAction(ConnectLinkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public p2.l invoke(View it) {
        i.e(it, "it");
        LivePlayerFragment.LinkCallback callback = (LivePlayerFragment.LinkCallback) this.fragment.linkListener;
        View linkLayout = callback.this$0.findCachedView(com.whalemediamy.whalelive.livestream.R.id.videoLinkLayout);
        // A value of 0 is View.VISIBLE. If the layout is not found, permissions are requested.
        if (linkLayout != null && linkLayout.getVisibility() == 0) {
            callback.this$0.showToastResource(com.whalemediamy.whalelive.R.string.connected_with_others_message);
        } else {
            LivePlayerFragment.requestLinkPermissions(callback.this$0, true);
        }

        return p2.l.a;
    }

    public final ConnectLinkFragment fragment;
}
