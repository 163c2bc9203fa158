/*
 * Click handler that toggles following for the profile shown in a ProfileBottomSheet. It asks the
 * sheet's view model to follow or unfollow the profile's memberId. It then observes the returned
 * result with a FollowResultObserver tied to the sheet's view lifecycle.
 */
package app.gift.sheet;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.FollowStatus;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

public final class FollowToggleLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final ProfileBottomSheet host;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        ProfileBottomSheet profileBottomSheet = this.host;
        ViewProfileCover profileCover = profileBottomSheet.profileCover;
        // Example: if getFollowing() is TRUE, UNFOLLOW's value is sent. If it is FALSE, null, or
        // the cover is null, FOLLOW's value is sent.
        String value = (kotlin.jvm.internal.Intrinsics.areEqual(profileCover != null ? profileCover.getFollowing() : null, Boolean.TRUE) ? FollowStatus.UNFOLLOW : FollowStatus.FOLLOW).getValue();
        ViewProfileCover profileCover2 = profileBottomSheet.profileCover;
        // With a null cover, the FollowParam carries a null memberId. Using the view lifecycle
        // owner stops the observer once the sheet's view is destroyed.
        profileBottomSheet.getViewModel().followChannel(new FollowParam(profileCover2 != null ? profileCover2.getMemberId() : null, value)).observe(profileBottomSheet.getViewLifecycleOwner(), new FollowResultObserver<>(profileBottomSheet));
        return kotlin.Unit.INSTANCE;
    }

    public FollowToggleLambda(ProfileBottomSheet profileBottomSheet) {
        super(1);
        this.host = profileBottomSheet;
    }
}
