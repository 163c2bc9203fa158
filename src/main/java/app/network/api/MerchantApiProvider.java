/*
 * Zero-argument Kotlin function whose invoke builds a new MerchantApi via RetrofitFactory. The
 * lazy delegate in MerchantApi.Companion calls it once and keeps the result.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class MerchantApiProvider extends kotlin.jvm.internal.Lambda<MerchantApi> implements kotlin.jvm.functions.Function0<MerchantApi> {
    public static final MerchantApiProvider INSTANCE = new MerchantApiProvider();

    public MerchantApiProvider() {
        super(0);
    }

    @Override
    public final MerchantApi invoke() {
        return (MerchantApi) RetrofitFactory.createService(MerchantApi.class);
    }
}
