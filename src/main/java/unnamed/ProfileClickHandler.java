/*
 * Handles clicks on a profile screen with one of six actions, chosen by the id fixed at
 * construction, and casts the target to ProfileActivity in every branch. Id 0 either closes the
 * screen or opens the live player for the profile's channel. Id 2 requests the opposite of the
 * current follow state through the block view model and observes the reply. Ids 1, 3, 4 and 5 each
 * post a DESTROY_ event through AppUtils.postEvent, then start WhaleboardActivity,
 * FollowerFollowingListActivity in follower or following mode, or TopFansActivity, passing the
 * profile's memberId as INTENT_ID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.FollowStatus;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.home.activity.TopFansActivity;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import app.event.EventMessage;
import app.home.callback.ProfileFollowObserver;
import app.ranking.viewmodel.BlockViewModel;
import app.state.AppState;
import app.ui.callback.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ProfileClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int id;
    public final Object target;

    public ProfileClickHandler(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.id;
        if (i == 0) {
            ProfileActivity profileActivity = (ProfileActivity) this.target;
            // Opened from live, or with a non-blank AppState.label, the click only finishes the
            // activity; only the non-live, blank-label case opens the player.
            if (!profileActivity.isFromLive) {
                String label = AppState.label;
                // Null, empty and whitespace-only labels all count as blank.
                boolean isLabelBlank = label == null || StringsKt.isBlank(label);
                if (isLabelBlank) {
                    // Without a stored label, open the profile's channel in the live player.
                    ViewProfileCover viewProfileCover = profileActivity.profileCover;
                    // With no cover, or a cover without a channel, nothing starts.
                    if ((viewProfileCover != null ? viewProfileCover.getChannel() : null) != null) {
                        ProfileActivity profileActivity2 = (ProfileActivity) this.target;
                        // A one-element list with INTENT_INDEX 0 makes the player show that
                        // channel first.
                        ArrayList arrayList = new ArrayList<>();
                        ViewProfileCover viewProfileCover2 = profileActivity2.profileCover;
                        arrayList.add(viewProfileCover2 != null ? viewProfileCover2.getChannel() : null);
                        // The activity is addressed by package and class name strings rather than
                        // by a class reference.
                        Intent className = new Intent().setClassName("com.whalemediamy.whalelive", "com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity");
                        className.putExtra("INTENT_OBJECT_LIST", arrayList);
                        className.putExtra("INTENT_INDEX", 0);
                        profileActivity2.startActivity(className);
                    }
                } else {
                    profileActivity.finish();
                }
            } else {
                profileActivity.finish();
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intent intent = new Intent((ProfileActivity) this.target, WhaleboardActivity.class);
            intent.putExtra("INTENT_TYPE", true);
            intent.putExtra("INTENT_ID", ((ProfileActivity) this.target).memberId);
            intent.putExtra("INTENT_OPEN_TYPE", OpenType.PROFILE);
            // The DESTROY_RANKING event is posted before the new screen is started.
            AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_RANKING));
            ((ProfileActivity) this.target).startActivity(intent);
            return Unit.INSTANCE;
        } else if (i == 2) {
            ProfileActivity profileActivity3 = (ProfileActivity) this.target;
            ViewProfileCover viewProfileCover3 = profileActivity3.profileCover;
            // A following value of TRUE maps to UNFOLLOW, while FALSE, null or a missing cover
            // maps to FOLLOW, so the request always asks for the opposite of the shown state.
            String value = (Intrinsics.areEqual(viewProfileCover3 != null ? viewProfileCover3.getFollowing() : null, Boolean.TRUE) ? FollowStatus.UNFOLLOW : FollowStatus.FOLLOW).getValue();
            BlockViewModel blockViewModel = profileActivity3.getBlockViewModel();
            FollowParam followParam = new FollowParam(profileActivity3.memberId, value);
            // The follow result is observed with the activity as lifecycle owner, and
            // ProfileFollowObserver handles the reply.
            blockViewModel.getRepository().follow(followParam).observe(profileActivity3, new ProfileFollowObserver<>(profileActivity3));
            return Unit.INSTANCE;
        } else if (i == 3) {
            Intent intent2 = new Intent((ProfileActivity) this.target, FollowerFollowingListActivity.class);
            // Ids 3 and 4 differ only in this OpenType; both post DESTROY_FANS_FOLLOWING.
            intent2.putExtra("INTENT_TYPE", OpenType.FOLLOWER);
            intent2.putExtra("INTENT_ID", ((ProfileActivity) this.target).memberId);
            AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_FANS_FOLLOWING));
            ((ProfileActivity) this.target).startActivity(intent2);
            return Unit.INSTANCE;
        } else if (i == 4) {
            Intent intent3 = new Intent((ProfileActivity) this.target, FollowerFollowingListActivity.class);
            intent3.putExtra("INTENT_TYPE", OpenType.FOLLOWING);
            intent3.putExtra("INTENT_ID", ((ProfileActivity) this.target).memberId);
            AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_FANS_FOLLOWING));
            ((ProfileActivity) this.target).startActivity(intent3);
            return Unit.INSTANCE;
        } else if (i == 5) {
            Intent intent4 = new Intent((ProfileActivity) this.target, TopFansActivity.class);
            intent4.putExtra("INTENT_ID", ((ProfileActivity) this.target).memberId);
            // Top fans posts its own DESTROY_TOP_FANS event and sends only the member id.
            AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_TOP_FANS));
            ((ProfileActivity) this.target).startActivity(intent4);
            return Unit.INSTANCE;
        } else {
            // Any id above 5 throws NullPointerException, because throwing null raises one.
            throw null;
        }
    }
}
