package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SvgaPrepareTask extends Lambda implements Function0 {
    public final int kind;
    public final Object presenter;
    public final Object source;

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
        {
            p2.r.c.i.f("SVGAParser", "tag");
            p2.r.c.i.f("SVGAVideoEntity prepare success", "msg");
            if (l2.s.a.c0.f.b.b) {
                p2.r.c.i.f("SVGAParser", "tag");
                p2.r.c.i.f("SVGAVideoEntity prepare success", "msg");
            }
            final l2.s.a.q request = (l2.s.a.q) source;
            final l2.s.a.v parser = request.a_3;
            final l2.s.a.y entity = (l2.s.a.y) presenter;
            final l2.s.a.n listener = request.d_3;
            final String key = request.e;
            final AtomicInteger threadCounter = l2.s.a.v.c;
            parser.i(entity, listener, key);
            return Unit.INSTANCE;
        }
        case 1:
        {
            p2.r.c.i.f("SVGAParser", "tag");
            p2.r.c.i.f("SVGAVideoEntity prepare success", "msg");
            if (l2.s.a.c0.f.b.b) {
                p2.r.c.i.f("SVGAParser", "tag");
                p2.r.c.i.f("SVGAVideoEntity prepare success", "msg");
            }
            final l2.s.a.r request = (l2.s.a.r) source;
            final l2.s.a.v parser = request.a_3;
            final l2.s.a.y entity = (l2.s.a.y) presenter;
            final l2.s.a.n listener = request.d_3;
            final String key = request.b_3;
            final AtomicInteger threadCounter = l2.s.a.v.c;
            parser.i(entity, listener, key);
            return Unit.INSTANCE;
        }
        default:
            throw null;
        }
    }

    public SvgaPrepareTask(final int kind, final Object presenter, final Object source) {
        super(0);
        this.kind = kind;
        this.presenter = presenter;
        this.source = source;
    }
}
