/*
 * Stateless RxJava Function that turns a PKAudienceListBody into a PkAudienceListObservable, the
 * ObservableSource shape a flatMap expects; no request runs until that source is subscribed.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.body.PKAudienceListBody;

import io.reactivex.functions.Function;

/** Maps a PKAudienceListBody to the PkAudienceListObservable. */
public final class PkAudienceListBodyMapper<T, R> implements Function {
    /**
     * One shared instance is enough because the mapper holds no state.
     */
    public static final PkAudienceListBodyMapper INSTANCE = new PkAudienceListBodyMapper<>();

    @Override
    public Object apply(Object o) {
        // Any other input type throws ClassCastException.
        PKAudienceListBody body = (PKAudienceListBody) o;
        return new PkAudienceListObservable<>(body);
    }
}
