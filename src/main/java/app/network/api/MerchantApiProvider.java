package app.network.api;

import app.network.RetrofitFactory;

public final class MerchantApiProvider extends p2.r.c.j implements p2.r.b.a<MerchantApi> {
    public static final MerchantApiProvider INSTANCE = new MerchantApiProvider();

    public MerchantApiProvider() {
        super(0);
    }

    @Override
    public final MerchantApi invoke() {
        // Each invoke builds a new client and MerchantApi service through RetrofitFactory.
        return (MerchantApi) RetrofitFactory.createService(MerchantApi.class);
    }
}
