/*
 * Zero-argument Kotlin function whose invoke creates a HelpDeskApi through RetrofitFactory. The
 * lazy delegate in HelpDeskApi.Companion runs it once and keeps the result.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class HelpDeskApiProvider extends kotlin.jvm.internal.Lambda<HelpDeskApi> implements kotlin.jvm.functions.Function0<HelpDeskApi> {
    public static final HelpDeskApiProvider INSTANCE = new HelpDeskApiProvider();

    public HelpDeskApiProvider() {
        super(0);
    }

    @Override
    public final HelpDeskApi invoke() {
        return (HelpDeskApi) RetrofitFactory.createService(HelpDeskApi.class);
    }
}
