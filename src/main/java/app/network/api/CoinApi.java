/*
 * Declares the coin wallet endpoints for Retrofit. Each method returns a cold Observable that
 * performs its HTTP call when subscribed, and Companion.getInstance hands out one shared
 * implementation.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.body.CoinPaymentParam;
import com.dravavel.whalelivestream.network.response.CoinCover;
import com.dravavel.whalelivestream.network.response.GetWalletBalanceCover;
import com.dravavel.whalelivestream.network.response.PaymentRequestCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoinApi {
    public static final Companion Companion = CoinApi.Companion.INSTANCE;

    @GET("coin/walletBalance")
    Observable<GetWalletBalanceCover> getWalletBalance();

    @GET("coin/history")
    Observable<CoinCover> getCoinHistory(@Query("startIndex") int startIndex, @Query("pageSize") int pageSize);

    @GET("coin/payment/request/{packageAmt}/{platform}")
    Observable<PaymentRequestCover> requestPayment(@Path("packageAmt") String packageAmount, @Path("platform") String platform);

    @POST("coin/payment/pay")
    Observable<Transporter> payCoin(@Body CoinPaymentParam body);

    @GET("coin/balance")
    Observable<CoinCover> getCoinBalance();

    public static final class Companion {
        /**
         * getInstance reads this delegate, which is built from CoinApiProvider.INSTANCE.
         */
        public static final kotlin.Lazy lazyApi$delegate = kotlin.LazyKt.lazy(CoinApiProvider.INSTANCE);
        public static final CoinApi.Companion INSTANCE = new CoinApi.Companion();

        public final CoinApi getInstance() {
            return (CoinApi) CoinApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
