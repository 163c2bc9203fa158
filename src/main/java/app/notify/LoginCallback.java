/*
 * Handles the result of the IM login started by AutoLogin. On success it builds a YunXinModel from
 * the returned account and token, saves it as JSON under KEY_YUN_XIN_MODEL and caches it in
 * UserSession.cachedYunXin. It then enables SDK notifications, while failure and exception
 * callbacks change no state.
 */
package app.notify;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.model.YunXinModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.media.UserSession;
import app.ui.callback.AppUtils;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements RequestCallback {
    @Override
    public void onFailed(int i) {
    }

    @Override
    public void onSuccess( Object obj) {
        // The raw RequestCallback hands over an untyped Object, so it is cast here, and a null
        // result leaves everything untouched.
        LoginInfo loginInfo = (LoginInfo) obj;
        if (loginInfo != null) {
            String message = "login onSuccess : " + loginInfo;
            YunXinModel yunXinModel = new YunXinModel(loginInfo.getAccount(), loginInfo.getToken());
            AppUtils.saveString(MyApplication.getInstance(), "KEY_YUN_XIN_MODEL", new Gson().toJson(yunXinModel));
            UserSession.cachedYunXin = yunXinModel;

            // Notifications are switched on only after the credentials have been saved and cached.
            NIMClient.toggleNotification(true);
        }
    }

    @Override
    public void onException( Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        String message = "login onException : " + th;
    }
}
