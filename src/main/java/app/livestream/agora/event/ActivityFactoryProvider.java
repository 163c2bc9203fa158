/*
 * Wraps a component activity as a Kotlin no-argument function that returns that activity's default
 * ViewModel factory on each call, for code that takes the factory lazily.
 */
package app.livestream.agora.event;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

public final class ActivityFactoryProvider extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ActivityFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
