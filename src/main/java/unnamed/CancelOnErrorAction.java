/*
 * Cancels the held Retrofit call when invoked with any argument. Kinds 0, 1 and 2 all do the same
 * thing, and the argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelOnErrorAction extends Lambda implements Function1 {
    public final int kind;
    /**
     * The retrofit2.Call to cancel; if it is not a Call, the cast fails.
     */
    public final Object target;

    public final Object invoke(final Object throwable) {
        switch (kind) {
        case 2:
            ((retrofit2.Call) target).cancel();
            return Unit.INSTANCE;
        case 1:
            ((retrofit2.Call) target).cancel();
            return Unit.INSTANCE;
        case 0:
            ((retrofit2.Call) target).cancel();
            return Unit.INSTANCE;
        default:
            // Kinds outside 0 to 2 throw a NullPointerException.
            throw null;
        }
    }

    public CancelOnErrorAction(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
