package app.ui.login.flow;

import com.dravavel.whalelivestream.network.body.TokenParam;
import com.dravavel.whalelivestream.network.response.UserCover;

import app.network.api.UserApi;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import n2.b.e;
import n2.b.f;

import unnamed.ErrorCallback;

/**
 * Each call of a sends one token refresh request with refreshToken. The user or the error goes to
 * the given observer.
 */
public final class TokenLoginSource<T> implements e<UserCover> {
    public final String refreshToken;

    public TokenLoginSource(String refreshToken) {

        this.refreshToken = refreshToken;
    }

    @Override
    public final void a(f<? super UserCover> observableSource) {
        Intrinsics.e(observableSource, "observableSource");
        TokenParam tokenParam = new TokenParam();
        // The token is not checked, so a null refreshToken is sent as it is.
        tokenParam.setRefreshToken(this.refreshToken);
        AppUtils.subscribe(UserApi.Companion.getInstance().refreshToken(tokenParam), new PhoneAvailableHandler(observableSource), new ErrorCallback(8, observableSource));
    }
}
