/*
 * Lazy initializer that returns the room view model scoped to the profile sheet. Each call for the
 * same sheet yields the same instance from that sheet's view-model store.
 */
package app.gift.sheet;

import livestream.chatroom.LiveRoomViewModel;

public final class LinkViewModelFactory extends kotlin.jvm.internal.Lambda<LiveRoomViewModel> implements kotlin.jvm.functions.Function0<LiveRoomViewModel> {
    public final ProfileBottomSheet fragment;

    public final LiveRoomViewModel invoke() {
        return   (LiveRoomViewModel) new androidx.lifecycle.ViewModelProvider(this.fragment).get(LiveRoomViewModel.class);
    }

    public LinkViewModelFactory(ProfileBottomSheet fragment) {
        super(0);
        this.fragment  = fragment;
    }

}
