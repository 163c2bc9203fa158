/*
 * Watches a connection-status LiveData for the splash screen. For one status it shows the
 * session-expired message and moves on through navigateNext; null and every other status are
 * ignored.
 */
package splash.listener;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.Observer;

public final class SessionStatusObserver<T> implements Observer<ConnectionStatus> {
  public SessionStatusObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(ConnectionStatus status) {
    // The status at ordinal 3 ends the splash with a session-expired message.
    if (status != null && status.ordinal() == 3) {
      activity.showMessage(R.string.session_expired);
      activity.navigateNext();
    }
  }

  public final SplashActivity activity;
}
