/*
 * Success callback that bridges an API result into an RxJava Observer by emitting the cover once
 * and then completing.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Passes the fetched audience list to the emitter and completes it. */
public final class PkAudienceListSuccessHandler extends Lambda<Unit> implements Function1<GetPKAudienceListCover, Unit> {
    public final io.reactivex.Observer emitter;

    @Override
    public Unit invoke(GetPKAudienceListCover cover) {
        // onNext must come before onComplete; an Observer may not receive items after it has
        // completed.
        emitter.onNext(cover);
        emitter.onComplete();
        return Unit.INSTANCE;
    }

    public PkAudienceListSuccessHandler(io.reactivex.Observer emitter) {
        // Arity 1 matches the single cover argument.
        super(1);
        this.emitter = emitter;
    }
}
