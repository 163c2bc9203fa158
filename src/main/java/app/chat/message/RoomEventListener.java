/*
 * Websocket channel listener that keeps only the messages for the channel the MessageFragment is
 * showing. Each match goes to a RoomInfoUpdater, which runs on the activity's UI thread. Messages
 * for other channels are dropped silently, and so is every message while the fragment has no
 * activity. Any exception raised during the check is also swallowed.
 */
package app.chat.message;

import android.app.Activity;

import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.websocket.receive.WsChannelReceived;
import com.dravavel.whalelivestream.network.websocket.receive.WsData;

import app.ui.callback.WebSocketChannelListener;
import kotlin.jvm.internal.Intrinsics;

public final class RoomEventListener implements WebSocketChannelListener {
    public final MessageFragment fragment;

    public RoomEventListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public void onMessage(WsChannelReceived wsChannelReceived) {
        Intrinsics.checkNotNullParameter(wsChannelReceived, "receivedData");
        try {
            WsData wsData = null;
            String channelId = (wsChannelReceived == null || (wsData = wsChannelReceived.getData()) == null) ? null : wsData.getChannelId();
            Channel channel = this.fragment.channel;
            // areEqual is null-safe. When the message has no channel id and the fragment has no
            // channel, or a channel with no id, the message still counts as a match.
            boolean isSameChannel = Intrinsics.areEqual(channelId, channel == null ? null : channel.getChannelId());
            if (isSameChannel) {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    // RoomInfoUpdater changes views, so it is posted to the main thread instead of
                    // running on the calling thread.
                    activity.runOnUiThread(new RoomInfoUpdater(this, wsChannelReceived));
                }
            }
        } catch (Exception e) {
        }
    }
}
