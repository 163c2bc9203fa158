/*
 * Zero-argument function that hands back the stored owner as a Fragment for branches 0 to 7. The
 * cast fails with ClassCastException when the owner is not a Fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every valid branch returns the same owner cast to Fragment. The branch value only selects which
 * case runs.
 */
public final class ViewModelStoreProvider extends Lambda<androidx.fragment.app.Fragment> implements Function0<androidx.fragment.app.Fragment> {

    public final int branch;
    public final Object owner;

    public ViewModelStoreProvider(int i, Object obj) {
        // super(0) sets the lambda's arity to zero, to match Function0.
        super(0);
        this.branch = i;
        this.owner = obj;
    }

    @Override
    public final androidx.fragment.app.Fragment invoke() {
        switch (this.branch) {
            case 0:
                return (androidx.fragment.app.Fragment) this.owner;
            case 1:
                return (androidx.fragment.app.Fragment) this.owner;
            case 2:
                return (androidx.fragment.app.Fragment) this.owner;
            case 3:
                return (androidx.fragment.app.Fragment) this.owner;
            case 4:
                return (androidx.fragment.app.Fragment) this.owner;
            case 5:
                return (androidx.fragment.app.Fragment) this.owner;
            case 6:
                return (androidx.fragment.app.Fragment) this.owner;
            case 7:
                return (androidx.fragment.app.Fragment) this.owner;
            default:
                // A branch outside 0 to 7 throws NullPointerException instead of returning a
                // Fragment.
                throw null;
        }
    }

}
