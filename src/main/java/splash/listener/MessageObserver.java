package splash.listener;

import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;

import androidx.lifecycle.Observer;

public final class MessageObserver<T> implements Observer<String> {
  public MessageObserver(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * Null messages are dropped, as are those for which p2.w.f.o returns true; all others are shown.
   */
  @Override public void onChanged(String message) {
    if (!(message == null || p2.w.f.o(message))) activity.showMessage(message);
  }

  public final SplashActivity activity;
}
