/*
 * Logs in to the NetEase IM service with the notification account id and token from the cached
 * user object. The object is parsed once from the JSON saved under KEY_USER_OBJECT and kept in
 * UserSession.cachedUser for later calls. The login runs only when both values are non-blank, and
 * LoginCallback handles its result.
 */
package app.notify;

import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.media.UserSession;
import app.ui.callback.AppUtils;

import kotlin.text.StringsKt;

public abstract class AutoLogin {
    public static final void autoLogin() {
        UserCover userCover;
        String userJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        if (TextUtils.isEmpty(userJson)) {
            userCover = null;
        } else {
            // The user is parsed only while the cache is empty, so later calls reuse
            // UserSession.cachedUser even if the saved JSON has changed since.
            if (UserSession.cachedUser == null) {
                UserSession.cachedUser = (UserCover) new com.google.gson.Gson().fromJson(userJson, UserCover.class);
            }
            userCover = UserSession.cachedUser;
        }
        String notifAccId = userCover != null ? userCover.getNotifAccId() : null;
        // Skip the login when the account id or the token is missing
        if (notifAccId == null || StringsKt.isBlank(notifAccId)) {
            return;
        }
        String str2 = null;
        if (userCover != null) {
            str2 = userCover.getNotifToken();
        }
        if (str2 == null || StringsKt.isBlank(str2)) {
            return;
        }
        String str = "";
        String str3;
        if (userCover == null || (str3 = userCover.getNotifAccId()) == null) {
            str3 = "";
        }
        if (userCover != null) {
            String notifToken = userCover.getNotifToken();
            if (notifToken != null) {
                str = notifToken;
            }
        }
        // The login is asynchronous: the caller returns at once, and the new LoginCallback later
        // stores the credentials and turns on notifications.
        NIMClient.getService(AuthService.class).login(new LoginInfo(str3, str)).setCallback(new LoginCallback());
    }
}
