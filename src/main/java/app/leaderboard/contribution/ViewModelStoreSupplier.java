/*
 * Supplies a ViewModelStore by invoking the wrapped producer on each call and returning the store
 * of the owner it yields. No store is cached here. A producer result that is not a
 * ViewModelStoreOwner throws ClassCastException, and a null result throws NullPointerException.
 */
package app.leaderboard.contribution;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that returns the owner's view model store
 */
public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    /* Function0 */
    @Override
    public ViewModelStore invoke() {
        Function0 function0 = ownerProducer;
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
