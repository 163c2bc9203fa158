/*
 * Adapts a Kotlin Function1 into an RxJava Consumer by forwarding each accepted value to
 * action.invoke and discarding its result.
 */
package app.network;

import kotlin.jvm.functions.Function1;

public final class LambdaConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final Function1 action;

    public LambdaConsumer(Function1 function) {
        this.action = function;
    }

    @Override
    public final void accept(T T) {
        this.action.invoke(T);
    }
}
