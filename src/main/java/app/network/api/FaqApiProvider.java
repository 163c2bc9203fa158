package app.network.api;

import app.network.RetrofitFactory;

public final class FaqApiProvider extends p2.r.c.j implements p2.r.b.a<FaqApi> {
    public static final FaqApiProvider INSTANCE = new FaqApiProvider();

    public FaqApiProvider() {
        super(0);
    }

    @Override
    public final FaqApi invoke() {
        // Every invoke creates a fresh client and service through RetrofitFactory.
        return (FaqApi) RetrofitFactory.createService(FaqApi.class);
    }
}
