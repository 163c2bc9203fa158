package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;

import p2.r.c.i;
import p2.r.c.j;

/**
 * Opens the follower list for the member this profile sheet shows.
 */
public final class FollowerListClickAction extends j
        implements p2.r.b.l<View, p2.l> {
    public FollowerListClickAction(ProfileBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public p2.l invoke(View it) {
        i.e(it, "it");
        Intent intent = new Intent(owner.n(), FollowerFollowingListActivity.class);
        // The same activity is opened with OpenType.FOLLOWER to choose the follower side.
        intent.putExtra("INTENT_TYPE", OpenType.FOLLOWER);
        intent.putExtra("INTENT_ID", owner.memberId);
        owner.K0(intent);
        return p2.l.a;
    }

    public final ProfileBottomSheet owner;
}
