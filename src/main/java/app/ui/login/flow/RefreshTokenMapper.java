/*
 * RxJava mapping step for a received UserCover. It publishes the user and any non-blank message on
 * the repository. It then returns a TokenLoginSource carrying the refresh token of the cover given
 * at construction, not of the incoming one.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.network.response.UserCover;

import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenMapper<T, R> implements Function {
    public final LoginRepository repository;
    public final UserCover cover;

    public RefreshTokenMapper(LoginRepository loginRepository, UserCover userCover) {
        this.repository = loginRepository;
        this.cover = userCover;
    }

    @Override
    public Object apply(Object obj) {
        UserCover userCover = (UserCover) obj;
        Intrinsics.checkNotNullParameter(userCover, "it");
        // Publishes the logged-in user, then continues with a token refresh.
        this.repository.userLiveData.postValue(userCover);
        String message = userCover.getMessage();
        if (message != null && !kotlin.text.StringsKt.isBlank(message)) {
            this.repository.message.postValue(userCover.getMessage());
        }
        LoginRepository loginRepository = this.repository;
        UserCover userCover2 = this.cover;
        // A null stored cover yields a null refresh token, which TokenLoginSource still puts into
        // its request.
        String refreshToken = userCover2 != null ? userCover2.getRefreshToken() : null;
        Objects.requireNonNull(loginRepository);
        return new TokenLoginSource<>(refreshToken);
    }
}
