/*
 * Pairs a live stream widget with a room id, as the state that callbacks such as
 * WinnerAnimationHideListener use to reach the widget.
 */
package livestream.overlay;

import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;

import app.ui.callback.MarkerCallbackSecondary;

public final class ChannelWidgetState implements MarkerCallbackSecondary {

  public final AgoraLiveStreamViewV2 widget;

  public final String roomId;

  public ChannelWidgetState(AgoraLiveStreamViewV2 widget, String roomId) {
    this.widget = widget;
    this.roomId = roomId;
  }
}
