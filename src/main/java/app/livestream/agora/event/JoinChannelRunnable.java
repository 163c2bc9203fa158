/*
 * Runs on the UI thread after the engine reports a successful channel join. It joins the matching
 * chat room through the activity's view model and observes the result with ChatRoomEnterObserver,
 * tied to the activity's lifecycle.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import livestream.chatroom.LiveRoomViewModel;

public final class JoinChannelRunnable implements Runnable {
    public final AgoraEventHandler handler;

    public JoinChannelRunnable(AgoraEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        LiveStreamActivity activity = handler.activity;
        LiveRoomViewModel viewModel = activity.getViewModel();
        CreateChannelCover createChannelCover = activity.channelCover;
        Channel liveStream;
        String roomId;
        // If the channel cover, its live stream or its room id is null, the chat room is joined
        // with an empty id.
        if (createChannelCover == null || (liveStream = createChannelCover.getLiveStream()) == null || (roomId = liveStream.getRoomId()) == null) {
            roomId = "";
        }
        viewModel.joinChatRoom(roomId).observe(activity, new ChatRoomEnterObserver<>(activity));
    }
}
