/*
 * LiveData observer for the profile request started by UserObserver. A non-null profile is saved
 * as JSON under KEY_PROFILE_COVER and cached in UserSession. The main activity is then started in
 * every case, null included.
 */
package app.ui.login.observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.google.gson.Gson;

import app.media.UserSession;
import app.ui.callback.AppUtils;

public final class ProfileObserver<T> implements Observer {
    public final UserObserver loginHandler;

    public ProfileObserver(UserObserver userObserver) {
        this.loginHandler = userObserver;
    }

    @Override
    public void onChanged(Object o) {
        ProfileCover profileCover = (ProfileCover) o;
        if (profileCover != null) {
            AppUtils.saveString(MyApplication.getInstance(), "KEY_PROFILE_COVER", new Gson().toJson(profileCover));
            UserSession.cachedProfile = profileCover;
        }
        // The activity is reached through the UserObserver that created this observer.
        this.loginHandler.activity.startActivity(new Intent(this.loginHandler.activity, MainActivity.class));
    }
}
