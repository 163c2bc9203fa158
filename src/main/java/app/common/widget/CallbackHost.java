package app.common.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the callback that CallbackInvoker (index 1) runs. It stays null until set, and running it
 * then fails as an uninitialized property.
 */
public class CallbackHost {
    public Function0<Unit> mCallback;
}
