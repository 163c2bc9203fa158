/*
 * Zero-argument Kotlin function whose invoke builds a new InAppPurchaseApi via RetrofitFactory. It
 * is the initializer of the lazy delegate held by InAppPurchaseApi.Companion.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class InAppPurchaseApiProvider extends kotlin.jvm.internal.Lambda<InAppPurchaseApi> implements kotlin.jvm.functions.Function0<InAppPurchaseApi> {
    public static final InAppPurchaseApiProvider INSTANCE = new InAppPurchaseApiProvider();

    public InAppPurchaseApiProvider() {
        super(0);
    }

    @Override
    public final InAppPurchaseApi invoke() {
        return (InAppPurchaseApi) RetrofitFactory.createService(InAppPurchaseApi.class);
    }
}
