/*
 * Zero-argument Kotlin function that fetches the activity's default ViewModelProvider.Factory each
 * time it is invoked, not when it is built.
 */
package app.ui.report;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ActivityFactoryGetter(ComponentActivity activity) {
        // Arity 0 goes to the Lambda base, which matches the Function0 contract.
        super(0);
        this.activity = activity;
    }
}
