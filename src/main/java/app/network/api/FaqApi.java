package app.network.api;

import com.dravavel.whalelivestream.network.response.FaqListCover;

import n2.b.b;
import x2.a2.f;

public interface FaqApi {
    public static final Companion Companion = FaqApi.Companion.INSTANCE;

    @f("freqAskQues")
    b<FaqListCover> getFaqList();

    /**
     * This companion exposes only lazyApi$delegate and has no getApi.
     */
    public static final class Companion {
        public static final p2.c lazyApi$delegate = n2.b.q.a.E(FaqApiProvider.INSTANCE);
        public static final FaqApi.Companion INSTANCE = new FaqApi.Companion();
    }
}
