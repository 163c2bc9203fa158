package app.gift.sheet;

import app.gift.viewmodel2.GiftViewModel;

/**
 * Builds a GiftViewModel from the owning GiftSheetDialogFragment each time invoke is called.
 */
public final class ProfileViewModelProvider extends p2.r.c.j implements p2.r.b.a<GiftViewModel> {
    public final GiftSheetDialogFragment owner;

    @Override
    public GiftViewModel invoke() {
        return (GiftViewModel) new i2.o.g0(this.owner).a(GiftViewModel.class);
    }

    public ProfileViewModelProvider(GiftSheetDialogFragment giftSheetDialogFragment) {
        super(0);
        this.owner = giftSheetDialogFragment;
    }
}
