package app.gift.sheet;

import livestream.chatroom.LiveRoomViewModel;

/**
 * Supplies the LiveRoomViewModel obtained for the given ProfileBottomSheet each time it is
 * invoked.
 */
public final class LinkViewModelFactory extends p2.r.c.j implements p2.r.b.a<LiveRoomViewModel> {
    public final ProfileBottomSheet fragment;

    public final LiveRoomViewModel invoke() {
        return   (LiveRoomViewModel) new i2.o.g0(this.fragment).a(LiveRoomViewModel.class);
    }

    public LinkViewModelFactory(ProfileBottomSheet fragment) {
        super(0);
        this.fragment  = fragment;
    }

}
