/*
 * Holds four preallocated Kotlin function objects of type (ErrorInfo) -> Unit, so passing one as
 * an error callback makes an error end with no effect beyond the null check.
 */
package unnamed;

import com.dravavel.whalelivestream.model.ErrorInfo;

/**
 * Error callback that does nothing beyond handing the error to checkNotNullParameter. The four
 * shared instances differ only in variant, and all four behave the same.
 */
public final class ErrorInfoIgnorer extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ErrorInfo, kotlin.Unit> {
    /**
     * Shared singletons, so callers reuse one instance instead of allocating per call;
     * construction has no side effects, so their declaration order does not matter.
     */
    public static final ErrorInfoIgnorer ONE = new ErrorInfoIgnorer(1);
    public static final ErrorInfoIgnorer THREE = new ErrorInfoIgnorer(3);
    public static final ErrorInfoIgnorer TWO = new ErrorInfoIgnorer(2);
    public static final ErrorInfoIgnorer ZERO = new ErrorInfoIgnorer(0);
    /**
     * Only 0 to 3 are handled; the constructor is public, and any other value makes invoke throw
     * NullPointerException through throw null.
     */
    public final int variant;

    public ErrorInfoIgnorer(int i) {
        super(1);
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(ErrorInfo errorInfo) {
        int i = this.variant;
        if (i == 0) {
            // A null ErrorInfo is rejected with an exception rather than ignored.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorInfo, "it");
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorInfo, "it");
            return kotlin.Unit.INSTANCE;
        } else if (i == 2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorInfo, "it");
            return kotlin.Unit.INSTANCE;
        } else if (i == 3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorInfo, "it");
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
