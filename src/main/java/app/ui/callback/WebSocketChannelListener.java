/*
 * Callback with a single method that receives each WsChannelReceived message.
 */
package app.ui.callback;

import com.dravavel.whalelivestream.network.websocket.receive.WsChannelReceived;

public interface WebSocketChannelListener {
    void onMessage(WsChannelReceived message);
}
