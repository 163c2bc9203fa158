/*
 * Error handler that only rejects a null ErrorInfo and otherwise ignores the error. The shared
 * INSTANCE holds no state, so one object serves every caller.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyErrorListener extends Lambda implements Function1 {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override
    public Object invoke(Object obj) {
        // Throws on null, and an argument of another type fails the cast.
        Intrinsics.checkNotNullParameter((ErrorInfo) obj, "it");
        return Unit.INSTANCE;
    }

    public EmptyErrorListener() {
        super(1);
    }
}
