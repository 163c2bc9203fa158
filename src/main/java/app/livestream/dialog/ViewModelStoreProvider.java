/*
 * Function that returns the ViewModelStore of whatever object the given producer yields, calling
 * the producer again on every invocation.
 */
package app.livestream.dialog;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    @Override
    public ViewModelStore invoke() {
        // The producer's result must implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();

        return store;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final Function0 ownerProducer;
}
