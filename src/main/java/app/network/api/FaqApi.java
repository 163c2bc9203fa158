/*
 * Declares the single FAQ list endpoint for Retrofit. Its Companion holds a synchronized lazy
 * delegate that builds the service through FaqApiProvider on the first getValue and reuses it
 * afterwards.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.response.FaqListCover;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface FaqApi {
    public static final Companion Companion = FaqApi.Companion.INSTANCE;

    @GET("freqAskQues")
    Observable<FaqListCover> getFaqList();

    public static final class Companion {
        public static final kotlin.Lazy lazyApi$delegate = kotlin.LazyKt.lazy(FaqApiProvider.INSTANCE);
        public static final FaqApi.Companion INSTANCE = new FaqApi.Companion();
    }
}
