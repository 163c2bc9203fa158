/*
 * Click handler that works like the enable action but passes false to requestLinkPermissions. It
 * shows a toast while the player's video link layout is visible, and otherwise requests link
 * permissions.
 */
package app.gift.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoLinkToggleAction extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public VideoLinkToggleAction(ConnectLinkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LivePlayerFragment.LinkCallback callback = (LivePlayerFragment.LinkCallback) this.fragment.listener;
        View linkLayout = callback.this$0.findCachedView(com.whalemediamy.whalelive.livestream.R.id.videoLinkLayout);
        // A missing layout is treated like a hidden one, so the permission request still runs.
        if (linkLayout != null && linkLayout.getVisibility() == 0) {
            callback.this$0.showToastResource(com.whalemediamy.whalelive.R.string.connected_with_others_message);
        } else {
            LivePlayerFragment.requestLinkPermissions(callback.this$0, false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public final ConnectLinkFragment fragment;
}
