package app.livestream.dialog;

import i2.l.b.y;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the manager given at construction on every call and holds it for the supplier's
 * lifetime.
 */
public final class FragmentManagerSupplier extends Lambda implements Function0<y> {

    public final y parentManager;

    @Override
    public y invoke() {

        return parentManager;
    }

    public FragmentManagerSupplier(y fragmentManager) {

        super(0);
        parentManager = fragmentManager;
    }
}
