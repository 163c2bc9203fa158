/*
 * ObservableSource that, per subscription, calls the PK audience list endpoint with the stored
 * request body and bridges the result to the observer: success emits the cover and completes,
 * while failure forwards the throwable through onError.
 */
package app.livechat.connect;

import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.network.body.PKAudienceListBody;
import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover;

/** Calls the PK audience list API and wires up the callbacks. */
public final class PkAudienceListObservable<T> implements io.reactivex.ObservableSource<GetPKAudienceListCover> {
    /**
     * Request body sent unchanged on every subscribe.
     */
    public final PKAudienceListBody pkAudienceListBody;

    public PkAudienceListObservable(PKAudienceListBody body) {
        pkAudienceListBody = body;
    }

    @Override
    public final void subscribe(io.reactivex.Observer<? super GetPKAudienceListCover> obs) {
        // Each subscribe starts a new request; nothing is cached here.
        LiveStreamApi api = LiveStreamApi.Companion.getInstance();
        PKAudienceListBody body = pkAudienceListBody;
        // Both handlers wrap the same observer, so it ends either with onComplete after one item
        // or with onError.
        AppUtils.subscribeWithCallbacks(api.getPkAudienceList(body), new PkAudienceListSuccessHandler(obs), new ErrorForwardingHandler(obs));
    }
}
