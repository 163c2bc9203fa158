package unnamed;

import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransporterCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public final Object invoke(final Object o) {
        switch (kind) {
        case 5:
        {
            p2.r.c.i.e((Transporter) o, "it");

            final n2.b.f sink = (n2.b.f) target;
            sink.d((Transporter) o);
            sink.b();
            return Unit.INSTANCE;
        }
        case 4:
        {
            p2.r.c.i.e((Transporter) o, "it");

            final n2.b.f sink = (n2.b.f) target;
            sink.d((Transporter) o);
            sink.b();
            return Unit.INSTANCE;
        }
        case 3:
        {
            p2.r.c.i.e((Transporter) o, "it");

            final n2.b.f sink = (n2.b.f) target;
            sink.d((Transporter) o);
            sink.b();
            return Unit.INSTANCE;
        }
        case 2:
        {
            p2.r.c.i.e((Transporter) o, "it");

            final n2.b.f sink = (n2.b.f) target;
            sink.d((Transporter) o);

            return Unit.INSTANCE;
        }
        case 1:
        {
            p2.r.c.i.e((Transporter) o, "it");

            final n2.b.f sink = (n2.b.f) target;
            sink.d((Transporter) o);
            return Unit.INSTANCE;
        }
        case 0:
        {
            p2.r.c.i.e((Transporter) o, "it");

            final n2.b.f sink = (n2.b.f) target;
            sink.d((Transporter) o);
            sink.b();

            return Unit.INSTANCE;
        }
        default:
            throw null;
        }
    }

    public TransporterCallback(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
