/*
 * Closes the search result screen when a view is clicked; kinds 0 and 1 do the same thing, so the
 * kind only tells the two click sources apart.
 */
package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.module.home.activity.SearchResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFinishHandler extends Lambda implements Function1 {

    public final int kind;
    public final Object activity;

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0:
                // A null view throws NullPointerException before finish is reached.
                Intrinsics.checkNotNullParameter((View) view, "it");
                ((SearchResultActivity) this.activity).finish();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ((SearchResultActivity) this.activity).finish();
                return Unit.INSTANCE;
            default:
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }

    public ActivityFinishHandler(int kind, Object activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
