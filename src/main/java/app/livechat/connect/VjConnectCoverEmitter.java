/*
 * Rx source that emits the connect list taken from the given cover as one onNext to each
 * subscriber.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.VJConnectListCover;
import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class VjConnectCoverEmitter<T> implements ObservableOnSubscribe {
    public final VJConnectListCover cover;

    public VjConnectCoverEmitter(VJConnectListCover vJConnectListCover) {
        this.cover = vJConnectListCover;
    }

    @Override
    public final void subscribe(ObservableEmitter observable) {
        List<VjConnect> vjConnect = this.cover.getVjConnect();
        // A null list throws NullPointerException here. When this runs inside an RxJava create
        // source, the throw is delivered to the subscriber as onError instead of an empty item.
        Objects.requireNonNull(vjConnect);
        observable.onNext(vjConnect);
    }
}
