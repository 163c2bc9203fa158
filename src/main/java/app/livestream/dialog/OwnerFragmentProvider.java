/*
 * Zero-argument function that returns the fragment given to its constructor, for places that
 * expect a Function0 producing a Fragment.
 */
package app.livestream.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    @Override
    public Fragment invoke() {
        return fragment;
    }

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
