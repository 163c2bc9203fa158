/*
 * Wraps a component activity as a Kotlin no-argument function that returns that activity's
 * ViewModel store, for code that looks the store up lazily.
 */
package app.livestream.agora.event;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore k = this.activity.getViewModelStore();
        // A null store fails here with the Kotlin null check instead of being returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(k, "viewModelStore");
        return k;
    }
}
