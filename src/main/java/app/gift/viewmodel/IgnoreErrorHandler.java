/*
 * Error callback that does nothing, for requests whose failures need no handling.
 */
package app.gift.viewmodel;

import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {

    /**
     * Shared instance; the handler holds no state, so one object can be reused.
     */
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        return Unit.INSTANCE;
    }
}
