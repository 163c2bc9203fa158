/*
 * Returns the fragment it was built with on every invoke. The leaderboard fragment passes itself,
 * so OwnerViewModelStoreSupplier reads that fragment's own ViewModelStore.
 */
package app.leaderboard.contribution;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that returns the given fragment
 */
public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    /* Function0 */
    @Override
    public Fragment invoke() {
        return fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
