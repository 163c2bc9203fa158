/*
 * Resolves a ViewModelStore lazily: each invoke calls the wrapped provider again, casts its result
 * to ViewModelStoreOwner and returns that owner's store, so the owner is looked up at call time
 * rather than at construction.
 */
package app.livestream.dialog;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

   public final Function0 ownerProvider;

   @Override
   public ViewModelStore invoke() {

       ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();

       return store;
   }


    public ViewModelStoreSupplier(Function0 ap) {
        super(0);
        ownerProvider = ap;
    }
}
