/*
 * Rewrites every outgoing OkHttp request before passing it on down the chain. It loads the
 * signed-in user from the preference KEY_USER_OBJECT and caches the parsed object in
 * UserSession.cachedUser. It then sets Content-Type and Content-Language, and adds a bearer
 * Authorization header when that user has a non-blank token.
 */
package app.network;

import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.UserCover;

import app.media.UserSession;
import app.ui.callback.AppUtils;
import app.support.ViewInflater;

import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adds the JSON content type, the app language and, when a user is stored, the bearer token to every request.
 */
public final class AuthInterceptor implements okhttp3.Interceptor {
    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request originalRequest = chain.request();
        String stringPref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        UserCover cachedUser;
        if (TextUtils.isEmpty(stringPref)) {
            cachedUser = null;
        } else {
            // The stored user is parsed once and then kept in memory
            if (UserSession.cachedUser == null) {
                // The string is parsed only while the static field is null, so a changed
                // preference is not seen until that field is cleared.
                UserSession.cachedUser = (UserCover) ViewInflater.fromJson(stringPref, UserCover.class);
            }
            cachedUser = UserSession.cachedUser;
        }
        // When no user is stored, the token is empty, and the blank check below then adds no
        // Authorization header.
        String token = cachedUser != null ? cachedUser.getToken() : "";
        // header() replaces any value the original request already had under the same name.
        Request.Builder requestBuilder = originalRequest.newBuilder().header("Content-Type", "application/json");
        String language2 = AppUtils.getLanguage2(MyApplication.getInstance());
        Intrinsics.checkNotNullExpressionValue(language2, "LanguageUtil.getLanguage\u2026e(MyApplication.instance)");
        Request.Builder languageHeader = requestBuilder.header("Content-Language", language2);
        // A null, empty or whitespace-only token is skipped; a token abc yields the value Bearer
        // abc.
        if (!(token == null || StringsKt.isBlank(token))) {
            languageHeader.header("Authorization", "Bearer " + token);
        }
        languageHeader.method(originalRequest.method(), originalRequest.body());
        return chain.proceed(languageHeader.build());
    }
}
