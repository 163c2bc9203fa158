/*
 * RxJava mapping step that, for any non-null string, returns the result of UserApi's verifyToken
 * for the stored cover's token. A null cover or token makes checkNotNull throw before any request
 * is made.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.network.response.UserCover;

import app.network.api.UserApi;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TokenLoginMapper<T, R> implements Function {
    public final UserCover cover;

    public TokenLoginMapper(UserCover userCover) {

        this.cover = userCover;
    }

    @Override
    public Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        UserApi instance = UserApi.Companion.getInstance();
        UserCover userCover = this.cover;
        String token = userCover != null ? userCover.getToken() : null;
        Intrinsics.checkNotNull(token);
        return instance.verifyToken(token);
    }
}
