/*
 * Click handler on the profile sheet that opens the follower/following list screen in follower
 * mode for the member id the sheet holds.
 */
package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowerListClickAction extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public FollowerListClickAction(ProfileBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intent intent = new Intent(owner.getContext(), FollowerFollowingListActivity.class);
        // The list screen gets the FOLLOWER type and the sheet's member id as its only extras.
        intent.putExtra("INTENT_TYPE", OpenType.FOLLOWER);
        intent.putExtra("INTENT_ID", owner.memberId);
        owner.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    public final ProfileBottomSheet owner;
}
