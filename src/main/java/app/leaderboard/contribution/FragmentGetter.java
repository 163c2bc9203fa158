/*
 * Returns the same fragment it was built with, so ViewModelStoreGetter can reach that fragment's
 * own ViewModelStore when the view model is first requested.
 */
package app.leaderboard.contribution;

final public class FragmentGetter extends kotlin.jvm.internal.Lambda<androidx.fragment.app.Fragment> implements kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentGetter(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public androidx.fragment.app.Fragment invoke() {
        return this.fragment;
    }
}
