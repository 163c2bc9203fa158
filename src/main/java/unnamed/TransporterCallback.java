/*
 * Passes a Transporter result into an RxJava Observer: each kind sends the non-null value to
 * onNext. Kinds 0, 2, 3, 4 and 5 then complete the stream, so one result ends it; kind 1 leaves
 * the stream open for more values.
 */
package unnamed;

import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransporterCallback extends Lambda implements Function1 {
    public final int kind;
    /**
     * The io.reactivex.Observer that receives the value.
     */
    public final Object target;

    public final Object invoke(final Object o) {
        switch (kind) {
        case 5:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Transporter) o, "it");

            final io.reactivex.Observer sink = (io.reactivex.Observer) target;
            sink.onNext((Transporter) o);
            // onComplete must come after onNext; once the stream has completed, no more items are
            // delivered to it.
            sink.onComplete();
            return Unit.INSTANCE;
        }
        case 4:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Transporter) o, "it");

            final io.reactivex.Observer sink = (io.reactivex.Observer) target;
            sink.onNext((Transporter) o);
            sink.onComplete();
            return Unit.INSTANCE;
        }
        case 3:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Transporter) o, "it");

            final io.reactivex.Observer sink = (io.reactivex.Observer) target;
            sink.onNext((Transporter) o);
            sink.onComplete();
            return Unit.INSTANCE;
        }
        case 2:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Transporter) o, "it");

            final io.reactivex.Observer sink = (io.reactivex.Observer) target;
            sink.onNext((Transporter) o);
            sink.onComplete();

            return Unit.INSTANCE;
        }
        case 1:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Transporter) o, "it");

            final io.reactivex.Observer sink = (io.reactivex.Observer) target;
            sink.onNext((Transporter) o);
            // Without onComplete, subscribers that wait for completion keep waiting.
            return Unit.INSTANCE;
        }
        case 0:
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Transporter) o, "it");

            final io.reactivex.Observer sink = (io.reactivex.Observer) target;
            sink.onNext((Transporter) o);
            sink.onComplete();

            return Unit.INSTANCE;
        }
        default:
            // Other kinds throw a NullPointerException.
            throw null;
        }
    }

    public TransporterCallback(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
