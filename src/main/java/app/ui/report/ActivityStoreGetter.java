/*
 * Zero-argument Kotlin function that returns the activity's ViewModelStore, looked up anew on
 * every invoke instead of captured at construction.
 */
package app.ui.report;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }

    public ActivityStoreGetter(ComponentActivity activity) {
        // Lambda base receives arity 0, which agrees with Function0.
        super(0);
        this.activity = activity;
    }
}
