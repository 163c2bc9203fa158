package app.livechat.connect;

import com.dravavel.whalelivestream.model.ErrorInfo;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Error handler that ignores the error. It keeps no state, so one shared instance serves every
 * caller.
 */
public final class EmptyErrorListener extends Lambda implements Function1 {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override
    public Object invoke(Object obj) {
        Intrinsics.e((ErrorInfo) obj, "it");
        return Unit.a;
    }

    public EmptyErrorListener() {
        super(1);
    }
}
