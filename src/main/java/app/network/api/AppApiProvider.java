/*
 * Zero-argument Kotlin function, with arity 0 set through super, whose invoke builds a fresh
 * MessageApi through RetrofitFactory on every call.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class AppApiProvider extends kotlin.jvm.internal.Lambda<MessageApi> implements kotlin.jvm.functions.Function0<MessageApi> {
    public static final AppApiProvider INSTANCE = new AppApiProvider();

    public AppApiProvider() {
        super(0);
    }

    @Override
    public final MessageApi invoke() {
        return RetrofitFactory.createService(MessageApi.class);
    }
}
