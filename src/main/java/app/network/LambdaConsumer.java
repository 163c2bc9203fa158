package app.network;

import p2.r.b.l;

public final class LambdaConsumer<T> implements n2.b.o.c<T> {
    public final l action;

    public LambdaConsumer(l function) {
        this.action = function;
    }

    @Override
    public final void a(T T) {
        // Each value is handed to action, and the result is discarded.
        this.action.invoke(T);
    }
}
