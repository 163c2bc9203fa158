package app.network.api;

import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.network.response.Transporter;

import n2.b.b;
import x2.a2.a;
import x2.a2.o;

public interface InAppPurchaseApi {
    public static final Companion Companion = InAppPurchaseApi.Companion.INSTANCE;

    @o("coin/android/inAppPurchase")
    b<Transporter> purchaseInApp(@a InAppPurchaseBody inAppPurchaseBody);

    /**
     * Like FaqApi, this companion exposes only lazyApi$delegate and has no getApi.
     */
    public static final class Companion {
        public static final p2.c lazyApi$delegate = n2.b.q.a.E(InAppPurchaseApiProvider.INSTANCE);
        public static final InAppPurchaseApi.Companion INSTANCE = new InAppPurchaseApi.Companion();
    }
}
