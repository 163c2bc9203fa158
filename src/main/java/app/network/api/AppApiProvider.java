package app.network.api;

import app.network.RetrofitFactory;

/**
 * Supplies MessageApi, built afresh through RetrofitFactory on every invoke.
 */
public final class AppApiProvider extends p2.r.c.j implements p2.r.b.a<MessageApi> {
    public static final AppApiProvider INSTANCE = new AppApiProvider();

    public AppApiProvider() {
        super(0);
    }

    @Override
    public final MessageApi invoke() {
        return RetrofitFactory.createService(MessageApi.class);
    }
}
