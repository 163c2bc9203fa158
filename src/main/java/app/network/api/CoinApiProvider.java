/*
 * Zero-argument Kotlin function whose invoke builds a new CoinApi through RetrofitFactory. The
 * lazy delegate in CoinApi.Companion runs it once and keeps the result.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class CoinApiProvider extends kotlin.jvm.internal.Lambda<CoinApi> implements kotlin.jvm.functions.Function0<CoinApi> {
    public static final CoinApiProvider INSTANCE = new CoinApiProvider();

    public CoinApiProvider() {
        super(0);
    }

    @Override
    public final CoinApi invoke() {
        return (CoinApi) RetrofitFactory.createService(CoinApi.class);
    }
}
