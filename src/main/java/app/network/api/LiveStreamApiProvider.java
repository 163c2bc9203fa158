package app.network.api;

import app.network.RetrofitFactory;

public final class LiveStreamApiProvider extends p2.r.c.j implements p2.r.b.a<LiveStreamApi> {
    public static final LiveStreamApiProvider INSTANCE = new LiveStreamApiProvider();

    public LiveStreamApiProvider() {
        super(0);
    }

    @Override
    public final LiveStreamApi invoke() {
        // Each invoke builds a new client and LiveStreamApi service through RetrofitFactory.
        return (LiveStreamApi) RetrofitFactory.createService(LiveStreamApi.class);
    }
}
