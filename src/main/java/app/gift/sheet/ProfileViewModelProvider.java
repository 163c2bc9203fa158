/*
 * Supplies the GiftViewModel tied to a GiftFragment. Each invoke asks a ViewModelProvider built on
 * that fragment, which returns the same instance for as long as the fragment's store keeps it.
 */
package app.gift.sheet;

import app.gift.viewmodel.GiftViewModel;

public final class ProfileViewModelProvider extends kotlin.jvm.internal.Lambda<GiftViewModel> implements kotlin.jvm.functions.Function0<GiftViewModel> {
    public final GiftFragment owner;

    @Override
    public GiftViewModel invoke() {
        return (GiftViewModel) new androidx.lifecycle.ViewModelProvider(this.owner).get(GiftViewModel.class);
    }

    public ProfileViewModelProvider(GiftFragment giftSheetDialogFragment) {
        super(0);
        this.owner = giftSheetDialogFragment;
    }
}
