/*
 * Starts the splash video as soon as it is prepared. It ignores the MediaPlayer passed to the
 * callback and starts the video view's own mediaPlayer field.
 */
package splash.listener;

import android.media.MediaPlayer;

import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.dravavel.whalelivestream.widget.CustomScalableVideoView;
import com.whalemediamy.whalelive.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public VideoPreparedListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public final void onPrepared(MediaPlayer mediaPlayer) {
    ((CustomScalableVideoView) activity._$_findCachedViewById(R.id.video)).mediaPlayer.start();
  }

  public final SplashActivity activity;
}
