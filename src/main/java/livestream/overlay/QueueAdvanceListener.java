/*
 * When an SVGA animation finishes, clears the widget's playing flag. If the animation queue has
 * entries, it drops the head entry and calls playNextAnimation. Any exception in this step is
 * caught and ignored.
 */
package livestream.overlay;

import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2.QueueTask;

import java.util.Collection;

public final class QueueAdvanceListener implements com.opensource.svgaplayer.SVGACallback {

  public final QueueTask queueTask;

  @Override
  public void onFinished() {
    try {
      AgoraLiveStreamViewV2 widget = queueTask.widget;
      widget.svgaPlaying = false;
      Collection queue = widget.animationQueue;
      boolean empty;
      // A null queue counts as empty, so the flag is cleared and nothing more is started.
      if (queue != null && !queue.isEmpty()) {
        empty = false;
      } else {
        empty = true;
      }

      if (!empty) {
        queueTask.widget.animationQueue.remove(0);
        queueTask.widget.playNextAnimation();
      }
    } catch (Exception e1) {

    }
  }

  @Override
  public void onRepeat() {
  }

  @Override
  public void onStep(int frame, double percentage) {
  }

  public QueueAdvanceListener(QueueTask task) {
    queueTask = task;
  }
}
