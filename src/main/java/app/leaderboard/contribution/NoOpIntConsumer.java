/*
 * A shared singleton Function1 that unboxes its Integer argument and returns Unit, with no other
 * effect. Unboxing means a null argument throws NullPointerException.
 */
package app.leaderboard.contribution;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntConsumer extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpIntConsumer instance;

    /* Function1 */
    @Override
    public Unit invoke(Integer value) {
        value.intValue();
        return Unit.INSTANCE;
    }

    public NoOpIntConsumer() {
        super(1);
    }

    static {
        NoOpIntConsumer consumer = new NoOpIntConsumer();
        instance = consumer;
    }
}
