package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;

/**
 * Opens the following list for the member shown in the profile sheet, passing memberId as the
 * list's id.
 */
public final class FollowingListClickListener extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final ProfileBottomSheet fragment;

    public final p2.l invoke(View it) {
        p2.r.c.i.e(it  ,"it");
        // The activity comes from fragment.n(), which is used here as the intent's context.
        Intent  intent  = new Intent(this.fragment.n(), FollowerFollowingListActivity.class);
        intent.putExtra("INTENT_TYPE", OpenType.FOLLOWING);
        intent.putExtra("INTENT_ID", this.fragment.memberId);
        this.fragment.K0(intent);
        return   p2.l.a;
    }

    public FollowingListClickListener(ProfileBottomSheet   fragment) {
        super(1);
        this.fragment  = fragment;
    }
}
