/*
 * Lets the refresh request take part in an RxJava chain. PhoneAvailableHandler passes a reply to
 * the observer, and an ErrorCallback forwards failures.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.network.body.TokenParam;
import com.dravavel.whalelivestream.network.response.UserCover;

import app.network.api.UserApi;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import unnamed.ErrorCallback;

/**
 * Each call of subscribe sends one token refresh request with refreshToken. The user or the error goes to
 * the given observer.
 */
public final class TokenLoginSource<T> implements ObservableSource<UserCover> {
    /**
     * Fixed at construction and may be null, since RefreshTokenMapper passes null when it has no
     * cover.
     */
    public final String refreshToken;

    public TokenLoginSource(String refreshToken) {

        this.refreshToken = refreshToken;
    }

    @Override
    public final void subscribe(Observer<? super UserCover> observableSource) {
        Intrinsics.checkNotNullParameter(observableSource, "observableSource");
        TokenParam tokenParam = new TokenParam();
        // The token is copied into a fresh TokenParam on every subscribe, so resubscribing repeats
        // the same request.
        tokenParam.setRefreshToken(this.refreshToken);
        AppUtils.subscribeWithCallbacks(UserApi.Companion.getInstance().refreshToken(tokenParam), new PhoneAvailableHandler(observableSource), new ErrorCallback(8, observableSource));
    }
}
