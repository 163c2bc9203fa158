/*
 * Kotlin zero-argument function that returns, on every invoke, the same Fragment it was
 * constructed with; despite the field's name, it holds a Fragment, not a manager.
 */
package app.livestream.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentManagerSupplier extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment parentManager;

    @Override
    public Fragment invoke() {

        return parentManager;
    }

    public FragmentManagerSupplier(Fragment fragmentManager) {

        super(0);
        parentManager = fragmentManager;
    }
}
