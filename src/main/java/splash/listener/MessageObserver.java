package splash.listener;

import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;

import androidx.lifecycle.Observer;

public final class MessageObserver<T> implements Observer<String> {
  public MessageObserver(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * Null messages are dropped, as are those for which StringsKt.isBlank returns true; all others are shown.
   */
  @Override public void onChanged(String message) {
    if (!(message == null || kotlin.text.StringsKt.isBlank(message))) activity.showMessage(message);
  }

  public final SplashActivity activity;
}
