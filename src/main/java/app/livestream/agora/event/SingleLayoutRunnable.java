/*
 * Posted to the UI thread when the relay state callback reports state 3. It sets the activity's
 * view type to Single and redraws the stream view with the channel cover's live stream. No connect
 * info is passed.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.whalemediamy.whalelive.livestream.R;

public final class SingleLayoutRunnable implements Runnable {
    public final AgoraEventHandler handler;

    public SingleLayoutRunnable(AgoraEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        LiveStreamActivity activity = handler.activity;
        activity.setViewType(AgoraViewType.Single);
        AgoraLiveStreamViewV2 agoraLiveStreamViewV2 = (AgoraLiveStreamViewV2) activity.findCachedViewById(R.id.agoraView);
        // The type is read back from the activity after setViewType, so the view receives the
        // stored value.
        AgoraViewType agoraViewType = handler.activity.viewType;
        // A null channel cover gives a null live stream argument.
        CreateChannelCover createChannelCover = handler.activity.channelCover;
        // The last argument is the default-arguments mask: the three trailing options keep their defaults
        agoraLiveStreamViewV2.updateViewType(agoraViewType, createChannelCover != null ? createChannelCover.getLiveStream() : null, null, false, null);
    }
}
