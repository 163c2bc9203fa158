/*
 * Kotlin-style click function that opens the follower/following list screen in following mode for
 * the profile sheet's member id.
 */
package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;

public final class FollowingListClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final ProfileBottomSheet fragment;

    public final kotlin.Unit invoke(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it  ,"it");
        // Built from the sheet's current context. The intent carries the list type and the member
        // id as extras.
        Intent  intent  = new Intent(this.fragment.getContext(), FollowerFollowingListActivity.class);
        intent.putExtra("INTENT_TYPE", OpenType.FOLLOWING);
        intent.putExtra("INTENT_ID", this.fragment.memberId);
        this.fragment.startActivity(intent);
        // Unit is returned to satisfy the Function1 contract.
        return   kotlin.Unit.INSTANCE;
    }

    public FollowingListClickListener(ProfileBottomSheet   fragment) {
        super(1);
        this.fragment  = fragment;
    }
}
