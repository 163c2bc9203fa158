/*
 * Zero-argument Kotlin function whose invoke builds a new FaqApi via RetrofitFactory; it serves as
 * the initializer of FaqApi.Companion's lazy delegate.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class FaqApiProvider extends kotlin.jvm.internal.Lambda<FaqApi> implements kotlin.jvm.functions.Function0<FaqApi> {
    public static final FaqApiProvider INSTANCE = new FaqApiProvider();

    public FaqApiProvider() {
        super(0);
    }

    @Override
    public final FaqApi invoke() {
        return (FaqApi) RetrofitFactory.createService(FaqApi.class);
    }
}
