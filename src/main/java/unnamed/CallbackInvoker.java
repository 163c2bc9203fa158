/*
 * Holds two parameterless Kotlin callbacks in one class, picked by switchIndex: index 0 raises a
 * shared boolean flag and index 1 runs a host's stored callback.
 */
package unnamed;

import app.common.widget.CallbackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CallbackInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final int switchIndex;
    public final Object data;

    public CallbackInvoker(int switchIndex, Object object) {
        // Arity 0 matches the Function0 interface, since invoke takes no arguments.
        super(0);
        this.switchIndex = switchIndex;
        this.data = object;
    }

    @Override
    public final Unit invoke() {
        switch (this.switchIndex) {
            case 0: {
                ((Ref.BooleanRef) this.data).element = true;
                return Unit.INSTANCE;
            }
            case 1: {
                Function0<Unit> callback = ((CallbackHost) this.data).mCallback;
                // mCallback is treated as late-initialized, so invoking before it is assigned
                // throws UninitializedPropertyAccessException naming the property.
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallback");
                    throw null;
                }
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
