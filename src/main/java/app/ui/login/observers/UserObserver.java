/*
 * LiveData observer for the login result on the login input screen. A non-null UserCover is saved
 * as JSON under KEY_USER_OBJECT and cached in UserSession. The profile is then requested and
 * handed to a ProfileObserver; a null value does nothing.
 */
package app.ui.login.observers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.google.gson.Gson;

import java.util.Objects;

import app.media.UserSession;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;

import unnamed.ErrorCallback;
import unnamed.ProfileCoverForwarder;

public final class UserObserver<T> implements Observer {
    public final LoginInputActivity activity;


    public UserObserver(LoginInputActivity loginInputActivity) {
        this.activity = loginInputActivity;
    }

    @Override
    public void onChanged(Object o) {
        UserCover userCover = (UserCover) o;
        if (userCover != null) {
            AppUtils.saveString(MyApplication.getInstance(), "KEY_USER_OBJECT", new Gson().toJson(userCover));
            UserSession.cachedUser = userCover;
            // Only checks that the view model exposes a login repository; the result is not used
            // further.
            Objects.requireNonNull(this.activity.getViewModel().getLoginRepository());
            // Loads the profile next; the profile observer then opens the main screen.
            LiveData mutableLiveData = new MutableLiveData<>();
            // The profile reply or error reaches the new live data through the two callbacks.
            // Observing it with the activity ties delivery to the activity's lifecycle.
            AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().getProfile(), new ProfileCoverForwarder(0, mutableLiveData), new ErrorCallback(6, mutableLiveData));
            mutableLiveData.observe(this.activity, new ProfileObserver<>(this));
        }
    }
}
