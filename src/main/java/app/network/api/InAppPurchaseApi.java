/*
 * Declares the in-app purchase endpoint for Retrofit, which posts the purchase body as JSON. The
 * Companion keeps a lazy delegate that builds the service once through InAppPurchaseApiProvider on
 * first access.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.network.response.Transporter;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InAppPurchaseApi {
    public static final Companion Companion = InAppPurchaseApi.Companion.INSTANCE;

    @POST("coin/android/inAppPurchase")
    Observable<Transporter> purchaseInApp(@Body InAppPurchaseBody inAppPurchaseBody);

    public static final class Companion {
        public static final kotlin.Lazy lazyApi$delegate = kotlin.LazyKt.lazy(InAppPurchaseApiProvider.INSTANCE);
        public static final InAppPurchaseApi.Companion INSTANCE = new InAppPurchaseApi.Companion();
    }
}
