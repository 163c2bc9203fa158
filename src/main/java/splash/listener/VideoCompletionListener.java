/*
 * When the splash video ends, shows the poster layout and records the end in videoFailed. It
 * navigates at once if the user cover has already arrived; otherwise UserSessionObserver navigates
 * when the cover arrives.
 */
package splash.listener;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.whalemediamy.whalelive.R;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  public VideoCompletionListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public final void onCompletion(MediaPlayer mediaPlayer) {
    RelativeLayout poster_layout = (RelativeLayout) activity._$_findCachedViewById(R.id.posterLayout);
    poster_layout.setVisibility(View.VISIBLE);
    activity.videoFailed = true;
    if (activity.coverReady) activity.navigateNext();
  }

  public final SplashActivity activity;
}
