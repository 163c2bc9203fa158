/*
 * Turns an owner producer into a ViewModelStore producer. Each invoke calls the producer, casts
 * its result to ViewModelStoreOwner and returns that owner's store.
 */
package app.leaderboard.contribution;

final public class ViewModelStoreGetter extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    public final kotlin.jvm.functions.Function0 ownerProducer;

    public ViewModelStoreGetter(kotlin.jvm.functions.Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public androidx.lifecycle.ViewModelStore invoke() {
        // A producer result that is not a ViewModelStoreOwner throws ClassCastException here; a
        // null store fails the check below.
        androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
