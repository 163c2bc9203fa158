/*
 * Posted to the UI thread when the relay state callback reports state 1. It sets the activity's
 * view type to PK and redraws the stream view. The view gets the channel cover's live stream and
 * that stream's VJ connect info.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.whalemediamy.whalelive.livestream.R;

public final class PkLayoutRunnable implements Runnable {
    public final AgoraEventHandler handler;

    public PkLayoutRunnable(AgoraEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        LiveStreamActivity activity = handler.activity;
        activity.setViewType(AgoraViewType.PK);
        // The cached view is cast and used with no null check, so the current layout must contain
        // the view with this id.
        AgoraLiveStreamViewV2 agoraLiveStreamViewV2 = (AgoraLiveStreamViewV2) activity.findCachedViewById(R.id.agoraView);
        // The type is read back from the activity after setViewType, so the view receives whatever
        // setViewType stored.
        AgoraViewType agoraViewType = handler.activity.viewType;
        CreateChannelCover createChannelCover = handler.activity.channelCover;
        // The live stream and its connect info are both null when the channel cover or its live
        // stream is missing.
        Channel liveStream;
        // The last argument is the default-arguments mask: the two trailing options keep their defaults
        agoraLiveStreamViewV2.updateViewType(agoraViewType, createChannelCover != null ? createChannelCover.getLiveStream() : null, (createChannelCover == null || (liveStream = createChannelCover.getLiveStream()) == null) ? null : liveStream.getVjConnectInfo(), false, null);
    }
}
