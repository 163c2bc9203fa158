package unnamed;

import com.dravavel.whalelivestream.model.ErrorInfo;

/**
 * Error callback that does nothing beyond handing the error to p2.r.c.i.e. The four shared
 * instances differ only in variant, and all four behave the same.
 */
public final class ErrorInfoIgnorer extends p2.r.c.j implements p2.r.b.l<ErrorInfo, p2.l> {
    public static final ErrorInfoIgnorer ONE = new ErrorInfoIgnorer(1);
    public static final ErrorInfoIgnorer THREE = new ErrorInfoIgnorer(3);
    public static final ErrorInfoIgnorer TWO = new ErrorInfoIgnorer(2);
    public static final ErrorInfoIgnorer ZERO = new ErrorInfoIgnorer(0);
    public final int variant;

    public ErrorInfoIgnorer(int i) {
        super(1);
        this.variant = i;
    }

    @Override // p2.r.b.l
    public final p2.l invoke(ErrorInfo errorInfo) {
        int i = this.variant;
        if (i == 0) {
            p2.r.c.i.e(errorInfo, "it");
            return p2.l.a;
        } else if (i == 1) {
            p2.r.c.i.e(errorInfo, "it");
            return p2.l.a;
        } else if (i == 2) {
            p2.r.c.i.e(errorInfo, "it");
            return p2.l.a;
        } else if (i == 3) {
            p2.r.c.i.e(errorInfo, "it");
            return p2.l.a;
        } else {
            // Variants other than 0 to 3 throw a NullPointerException.
            throw null;
        }
    }
}
