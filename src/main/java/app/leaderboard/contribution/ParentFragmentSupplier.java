/*
 * Holds one fragment and returns it from every invoke. Nothing is looked up or created, so the
 * result is exactly what the constructor received, null included.
 */
package app.leaderboard.contribution;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that returns the given fragment
 */
public final class ParentFragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    /* Function0 */
    @Override
    public Fragment invoke() {
        return fragment;
    }

    public ParentFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
