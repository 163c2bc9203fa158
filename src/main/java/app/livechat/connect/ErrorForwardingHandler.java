/*
 * Error callback that passes a failure's throwable to an RxJava Observer, which ends that stream
 * with onError.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Forwards the error's throwable to the emitter, if there is one. */
public final class ErrorForwardingHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final io.reactivex.Observer emitter;

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        Throwable throwable = errorInfo.getThrowable();
        // Without a throwable nothing is signalled, so the observer gets neither onError nor
        // onComplete from this handler.
        if (throwable != null) {
            emitter.onError(throwable);
        }
        return Unit.INSTANCE;
    }

    public ErrorForwardingHandler(io.reactivex.Observer emitter) {
        // Arity 1 matches the single ErrorInfo argument.
        super(1);
        this.emitter = emitter;
    }
}
