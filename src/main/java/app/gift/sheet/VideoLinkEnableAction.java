/*
 * Click handler for starting a video link. If the player already shows its video link layout, it
 * shows a connected-with-others toast; otherwise it asks the player fragment for link permissions
 * with the flag true.
 */
package app.gift.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoLinkEnableAction extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public VideoLinkEnableAction(ConnectLinkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LivePlayerFragment.LinkCallback callback = (LivePlayerFragment.LinkCallback) this.fragment.listener;
        View linkLayout = callback.this$0.findCachedView(com.whalemediamy.whalelive.livestream.R.id.videoLinkLayout);
        // A visibility of 0 means visible, so a link already on screen blocks a second one.
        if (linkLayout != null && linkLayout.getVisibility() == 0) {
            callback.this$0.showToastResource(com.whalemediamy.whalelive.R.string.connected_with_others_message);
        } else {
            LivePlayerFragment.requestLinkPermissions(callback.this$0, true);
        }

        return kotlin.Unit.INSTANCE;
    }

    public final ConnectLinkFragment fragment;
}
