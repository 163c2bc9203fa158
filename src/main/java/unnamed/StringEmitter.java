/*
 * Observable sources that each emit the fixed text "String" once per subscription. Six shared
 * instances, kinds 0 to 5, are created up front. Every kind behaves the same, so which instance a
 * caller uses changes nothing in what is emitted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringEmitter<T> implements io.reactivex.ObservableOnSubscribe<String> {

    /**
     * The shared instances hold no state beyond their kind, so one may serve any number of
     * subscriptions.
     */
    public static final StringEmitter EMITTER_0 = new StringEmitter<>(0);
    public static final StringEmitter EMITTER_1 = new StringEmitter<>(1);
    public static final StringEmitter EMITTER_2 = new StringEmitter<>(2);
    public static final StringEmitter EMITTER_3 = new StringEmitter<>(3);
    public static final StringEmitter EMITTER_4 = new StringEmitter<>(4);
    public static final StringEmitter EMITTER_5 = new StringEmitter<>(5);

    public final int kind;

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
        switch (this.kind) {
            case 0:
                // A null emitter throws NullPointerException before anything is emitted.
                Intrinsics.checkNotNullParameter(emitter, "it");
                emitter.onNext("String");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(emitter, "it");
                emitter.onNext("String");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(emitter, "it");
                emitter.onNext("String");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(emitter, "it");
                emitter.onNext("String");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(emitter, "it");
                emitter.onNext("String");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(emitter, "it");
                emitter.onNext("String");
                return;
            default:
                // Reachable only by building an instance with a kind outside 0 to 5; it throws
                // NullPointerException.
                throw null;
        }
    }

    public StringEmitter(int kind) {
        this.kind = kind;
    }
}
