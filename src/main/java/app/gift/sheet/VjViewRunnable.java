/*
 * UI-thread task run when the first frame of a remote video is decoded; it chooses how the
 * player's Agora view is laid out. When VJ connect info is present it switches to the PK layout.
 * Otherwise it compares the decoded uid with the channel's VJ uid to pick the single layout or a
 * video-link update. Both layout switches also set the player status to START.
 */
package app.gift.sheet;

import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.livestream.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class VjViewRunnable implements Runnable {
    public final AgoraEventHandler handler;
    public final int agoraUid;
    public VjViewRunnable(AgoraEventHandler handler, int agoraUid) {
        this.handler = handler;
        this.agoraUid = agoraUid;
    }

    @Override
    public final void run() {
        Channel channel = handler.player.channel;
        int i = 0;
        Collection connectInfo;
        if (channel != null) {
            connectInfo = channel.getVjConnectInfo();
        } else {
            connectInfo = null;
        }
        boolean bool;
        // A null channel, or a null or empty connect list, counts as no connection and sets bool
        // to true.
        if (connectInfo != null && !connectInfo.isEmpty()) {
            bool = false;
        } else {
            bool = true;
        }
        if (bool == false) {
            AgoraLiveStreamViewV2 agoraView = (AgoraLiveStreamViewV2) handler.player.findCachedView(R.id.agoraView);
            AgoraViewType type = AgoraViewType.PK;
            Channel channel1 = handler.player.channel;
            ArrayList list = channel1 != null ? channel1.getVjConnectInfo() : null;
            Channel channel2 = handler.player.channel;
            // The PK view gets the channel, its connect list and its PK info.
            agoraView.updateViewType(type, channel1, list, true, channel2 != null ? channel2.getVjPkInfo() : null);
            LivePlayerFragment.setPlayerStatusDefault(handler.player, LiveStreamPlayerStatus.START, null, 2);
        } else {
            int uid = this.agoraUid;
            Channel channel1 = handler.player.channel;
            if (channel1 != null) {
                Integer integer = channel1.getVjAgoraUid();
                if (integer != null) {
                    i = integer;
                }
            }
            // A missing VJ uid stays 0, so with no channel a decoded uid of 0 selects the single
            // layout, while uid 1234 goes to updateVideoLinkLayout.
            if (uid == i) {
                Objects.requireNonNull(handler.player);
                AgoraLiveStreamViewV2 agoraView = (AgoraLiveStreamViewV2) handler.player.findCachedView(R.id.agoraView);
                AgoraViewType type = AgoraViewType.Single;
                Channel channel2 = handler.player.channel;
                agoraView.updateViewType(type, channel2, channel2 != null ? channel2.getVjConnectInfo() : null, true, null);
                LivePlayerFragment.setPlayerStatusDefault(handler.player, LiveStreamPlayerStatus.START, null, 2);
            } else {
                // Any other uid is handed to updateVideoLinkLayout with true; the player status is
                // left unchanged on this path.
                LivePlayerFragment.updateVideoLinkLayout(handler.player, this.agoraUid, true);
            }
        }
    }
}
