/*
 * Opens the follower or following list for a user from the profile fragment when a view is
 * clicked. Kind 0 shows followers and kind 1 shows following. Both pass the same user id and
 * differ only in the OpenType extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.chat.ui.MeFragment;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowListHandler extends Lambda implements Function1 {

    public final int kind;
    public final Object target;
    /**
     * Cast to String at click time: a non-string value throws ClassCastException then, while null
     * is passed on as a null INTENT_ID extra.
     */
    public final Object userId;

    @Override
    public final Object invoke(Object view) {
        Intent intent;
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) view, "it");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                intent = new Intent(((MeFragment) this.target).requireContext(), FollowerFollowingListActivity.class);
                intent.putExtra("INTENT_TYPE", OpenType.FOLLOWER);
                intent.putExtra("INTENT_ID", (String) this.userId);
                ((MeFragment) this.target).startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) view, "it");
                intent = new Intent(((MeFragment) this.target).requireContext(), FollowerFollowingListActivity.class);
                intent.putExtra("INTENT_TYPE", OpenType.FOLLOWING);
                intent.putExtra("INTENT_ID", (String) this.userId);
                ((MeFragment) this.target).startActivity(intent);
                return Unit.INSTANCE;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public FollowListHandler(int kind, Object target, Object userId) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.userId = userId;
    }
}
