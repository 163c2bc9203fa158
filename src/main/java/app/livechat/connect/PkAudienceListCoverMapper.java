/*
 * Stateless RxJava Function that wraps a GetPKAudienceListCover in a PkAudienceListFiller, an
 * ObservableSource that pads the list only when subscribed.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover;

import io.reactivex.functions.Function;

/** Maps a GetPKAudienceListCover to the PkAudienceListFiller. */
public final class PkAudienceListCoverMapper<T, R> implements Function {
    /**
     * Single shared instance; nothing is stored between calls.
     */
    public static final PkAudienceListCoverMapper INSTANCE = new PkAudienceListCoverMapper<>();

    @Override
    public Object apply(Object o) {
        // Input of any other type throws ClassCastException.
        GetPKAudienceListCover cover = (GetPKAudienceListCover) o;
        return new PkAudienceListFiller<>(cover);
    }
}
