/*
 * Zero-argument Kotlin function whose invoke builds a new LiveStreamApi through RetrofitFactory.
 * The synchronized lazy delegate in LiveStreamApi.Companion calls it at most once.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class LiveStreamApiProvider extends kotlin.jvm.internal.Lambda<LiveStreamApi> implements kotlin.jvm.functions.Function0<LiveStreamApi> {
    public static final LiveStreamApiProvider INSTANCE = new LiveStreamApiProvider();

    public LiveStreamApiProvider() {
        super(0);
    }

    @Override
    public final LiveStreamApi invoke() {
        return (LiveStreamApi) RetrofitFactory.createService(LiveStreamApi.class);
    }
}
