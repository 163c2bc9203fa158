/*
 * Starts a gift banner's slide sequence: run queues a SlideInRunnable on the banner view itself,
 * and this object holds the widget and banner that every later step reaches back to.
 */
package livestream.overlay;

import android.view.View;

import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;

public final class PostSlideRunnable implements Runnable {

  public final AgoraLiveStreamViewV2 widget;

  public final View targetView;

  public PostSlideRunnable(AgoraLiveStreamViewV2 widget, View targetView) {
    this.widget = widget;
    this.targetView = targetView;
  }

  @Override
  public final void run() {
    targetView.post(new SlideInRunnable(this));
  }
}
