/*
 * Zero-argument Kotlin function whose invoke builds a new UserApi through RetrofitFactory.
 * UserApi.Companion's lazy delegate calls it once.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class UserApiProvider extends kotlin.jvm.internal.Lambda<UserApi> implements kotlin.jvm.functions.Function0<UserApi> {
    public static final UserApiProvider INSTANCE = new UserApiProvider();

    public UserApiProvider() {
        super(0);
    }

    @Override
    public final UserApi invoke() {
        return (UserApi) RetrofitFactory.createService(UserApi.class);
    }
}
