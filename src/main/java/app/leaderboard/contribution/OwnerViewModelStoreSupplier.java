/*
 * Supplies a ViewModelStore by calling the wrapped producer on every invoke and taking the store
 * of the owner it returns. The producer's result must be a ViewModelStoreOwner, or the cast throws
 * ClassCastException. The leaderboard fragment wraps a FragmentSupplier of itself, which scopes
 * its view model to that fragment.
 */
package app.leaderboard.contribution;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that returns the owner's view model store
 */
public final class OwnerViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    /* Function0 */
    @Override
    public ViewModelStore invoke() {
        Function0 function0 = ownerProducer;
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public OwnerViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
