/*
 * Tells the user the session expired with a toast, then logs out through the application.
 */
package app.ui.res;

import android.widget.Toast;

import com.dravavel.whalelivestream.MyApplication;
import com.whalemediamy.whalelive.R;

public final class SessionExpiredRunnable implements Runnable {
  public final MyApplication application;
  public final boolean loggedOut;

  public SessionExpiredRunnable(MyApplication application, boolean loggedOut) {
    this.application = application;
    this.loggedOut = loggedOut;
  }

  @Override
  public final void run() {
    // Duration 1 is Toast.LENGTH_LONG; the toast is queued before logout changes app state.
    Toast.makeText(this.application, R.string.session_expired, 1).show();
    this.application.logout(this.loggedOut);
  }
}
