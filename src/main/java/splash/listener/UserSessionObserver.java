/*
 * Handles the splash screen's user-session result, which may be a Throwable, a UserCover or any
 * other value. A Throwable goes to AppUtils.process. A cover with claims is saved to preferences
 * as JSON and cached in UserSession. A cover without claims, or any other value, clears the three
 * stored keys and the cached fields and shows the session-expired message. Outside the Throwable
 * branch, the activity moves on here only if the video has already ended; otherwise
 * VideoCompletionListener does it.
 */
package splash.listener;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.Observer;

import app.media.UserSession;
import app.ui.callback.AppUtils;

import com.google.gson.Gson;

import unnamed.ErrorCallback;

public final class UserSessionObserver<T> implements Observer<Object> {
  public UserSessionObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object obj) {
    // Both steps run before any branch; coverReady lets a later video completion navigate at once.
    activity.coverReady = true;
    activity.splashTimer.start();

    if (obj instanceof Throwable) {
      AppUtils.process((Throwable) obj, new ErrorCallback(55, this), true);
    } else if (obj instanceof UserCover) {
      if (((UserCover) obj).getClaims() == null) {
        AppUtils.removeStringPref(MyApplication.getInstance(), "KEY_YUN_XIN_MODEL");
        AppUtils.removeStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        AppUtils.removeStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");

        UserSession.cachedUser = null;
        UserSession.cachedProfile = null;
        UserSession.cachedYunXin = null;

        activity.showMessage(R.string.session_expired);
        if (activity.videoFailed) activity.navigateNext();
      } else {
        AppUtils.saveString(MyApplication.getInstance(), "KEY_USER_OBJECT", new Gson().toJson(obj));
        UserSession.cachedUser = (UserCover) obj;
        if (activity.videoFailed) activity.navigateNext();
      }
    } else {
      AppUtils.removeStringPref(MyApplication.getInstance(), "KEY_YUN_XIN_MODEL");
      AppUtils.removeStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
      AppUtils.removeStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");

      UserSession.cachedUser = null;
      UserSession.cachedProfile = null;
      UserSession.cachedYunXin = null;

      activity.showMessage(R.string.session_expired);
      if (activity.videoFailed) activity.navigateNext();
    }
  }

  public final SplashActivity activity;
}
