package app.network.api;

import com.dravavel.whalelivestream.network.body.CoinPaymentParam;
import com.dravavel.whalelivestream.network.response.CoinCover;
import com.dravavel.whalelivestream.network.response.GetWalletBalanceCover;
import com.dravavel.whalelivestream.network.response.PaymentRequestCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import n2.b.b;
import x2.a2.a;
import x2.a2.f;
import x2.a2.o;
import x2.a2.s;
import x2.a2.t;

public interface CoinApi {
    public static final Companion Companion = CoinApi.Companion.INSTANCE;

    @f("coin/walletBalance")
    b<GetWalletBalanceCover> getWalletBalance();

    @f("coin/history")
    b<CoinCover> getCoinHistory(@t("startIndex") int startIndex, @t("pageSize") int pageSize);

    /**
     * packageAmt and platform fill path segments, so their values become part of the URL path.
     */
    @f("coin/payment/request/{packageAmt}/{platform}")
    b<PaymentRequestCover> requestPayment(@s("packageAmt") String packageAmount, @s("platform") String platform);

    @o("coin/payment/pay")
    b<Transporter> payCoin(@a CoinPaymentParam body);

    @f("coin/balance")
    b<CoinCover> getCoinBalance();

    public static final class Companion {
        /**
         * getApi reads this delegate, which is built from CoinApiProvider.INSTANCE.
         */
        public static final p2.c lazyApi$delegate = n2.b.q.a.E(CoinApiProvider.INSTANCE);
        public static final CoinApi.Companion INSTANCE = new CoinApi.Companion();

        public final CoinApi getApi() {
            return (CoinApi) CoinApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
