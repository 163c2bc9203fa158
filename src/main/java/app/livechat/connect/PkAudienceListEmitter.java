/*
 * Rx source that emits the given PK audience body to each subscriber as a single onNext. The body
 * is held as given and emitted as it is.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.body.PKAudienceListBody;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PkAudienceListEmitter<T> implements ObservableOnSubscribe<PKAudienceListBody> {
    public final PKAudienceListBody body;

    public PkAudienceListEmitter(PKAudienceListBody pKAudienceListBody) {
        this.body = pKAudienceListBody;
    }

    @Override
    public final void subscribe(ObservableEmitter<PKAudienceListBody> observable) {
        observable.onNext(this.body);
    }
}
