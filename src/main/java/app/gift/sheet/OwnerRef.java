package app.gift.sheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Send button action of a FansBadgeDialog. It keeps the dialog as outer, so the observer of the
 * send result can read the dialog's gift and clear its views.
 */
public abstract class OwnerRef extends Lambda<Unit> implements Function1<View, Unit> {
    public final FansBadgeDialog outer;

    public OwnerRef(FansBadgeDialog outer) {
        super(1);
        this.outer = outer;
    }
}
