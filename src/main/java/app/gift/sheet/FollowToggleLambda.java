package app.gift.sheet;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.FollowStatus;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

/**
 * Handles the follow button. The action is picked from the cover's getFollowing flag at tap time.
 */
public final class FollowToggleLambda extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final ProfileBottomSheet host;

    @Override
    public p2.l invoke(View view) {
        p2.r.c.i.e(view, "it");
        ProfileBottomSheet profileBottomSheet = this.host;
        ViewProfileCover profileCover = profileBottomSheet.profileCover;
        // A second tap before profileCover is replaced sends the same action again.
        String value = (p2.r.c.i.a(profileCover != null ? profileCover.getFollowing() : null, Boolean.TRUE) ? FollowStatus.UNFOLLOW : FollowStatus.FOLLOW).getValue();
        ViewProfileCover profileCover2 = profileBottomSheet.profileCover;
        // With no cover loaded the request still goes out, carrying a null member id.
        profileBottomSheet.getViewModel().follow(new FollowParam(profileCover2 != null ? profileCover2.getMemberId() : null, value)).d(profileBottomSheet.D(), new FollowResultObserver<>(profileBottomSheet));
        return p2.l.a;
    }

    public FollowToggleLambda(ProfileBottomSheet profileBottomSheet) {
        super(1);
        this.host = profileBottomSheet;
    }
}
