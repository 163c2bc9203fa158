/*
 * Handles the result of a follow or unfollow request for one row of the follower/following list.
 * It shows the server message, then compares the list's member id with the signed-in profile
 * cached in UserSession. If that profile is viewing its own following list, the row is removed and
 * the rows after it are rebound. Otherwise the row's follow flag is flipped in place. In both
 * cases an update event is posted so other screens can react.
 */
package app.home.callback;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.event.EventMessage;
import app.media.UserSession;
import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.support.ViewInflater;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FollowStatusObserver<T> implements Observer {

	public final FollowerFollowingListActivity activity;
	public final int position;
	public final SearchResult searchResult;

	public FollowStatusObserver(FollowerFollowingListActivity activity, int position, SearchResult searchResult) {
		super();
		this.activity = activity;
		this.position = position;
		this.searchResult = searchResult;
	}

	@Override
	public void onChanged(Object o) {
		Transporter data = (Transporter) o;
		if (data != null) {
			activity.showMessage(data.getMessage());
			String memberId = activity.memberId;
			// The profile JSON is read from preferences on every change but parsed only while
			// UserSession.cachedProfile is null; an empty pref gives a null profile here.
			String profileJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
			ProfileCover profile;
			if (TextUtils.isEmpty(profileJson)) {
				profile = null;
			} else {
				// parse the stored profile once and keep it cached
				if (UserSession.cachedProfile == null) {
					UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(profileJson, ProfileCover.class);
				}
				profile = UserSession.cachedProfile;
			}
			// areEqual treats two nulls as equal, so a null activity memberId with no stored
			// profile also reaches the removal branch when the open type is FOLLOWING.
			if (Intrinsics.areEqual(memberId, profile != null ? profile.getMemberId() : null) && activity.openType == OpenType.FOLLOWING) {
				PagedAdapter adapter = activity.adapter;
				if (adapter != null) {
					ArrayList items = adapter.items;
					if (items != null) {
						// position must still be in range for items, or remove throws.
						SearchResult result = (SearchResult) items.remove(position);
					}
				}
				RecyclerView.Adapter recyclerAdapter = activity.adapter;
				if (recyclerAdapter != null) {
					recyclerAdapter.notifyItemRemoved(position);
				}
				PagedAdapter pagedAdapter2 = activity.adapter;
				if (pagedAdapter2 != null) {
					ArrayList items = pagedAdapter2.items;
					if (items != null) {
						// size is read after the removal, so removing row 2 of 5 gives start 2 and
						// count 2.
						int size = items.size();
						RecyclerView.Adapter recycler = activity.adapter;
						if (recycler != null) {
							int start = position;
							recycler.notifyItemRangeChanged(start, size - start);
						}
					}
				}
				PagedAdapter pagedAdapter3 = activity.adapter;
				ArrayList arrayList;
				// If the adapter or its list is null, or the list is empty after the removal, the
				// retry view is shown, and its callback refreshes the adapter.
				if (!((pagedAdapter3 != null && (arrayList = pagedAdapter3.items) != null) && (!arrayList.isEmpty()))) {
					activity.showRetryView(new FollowListRefreshCallback(this));
				}
			} else {
				PagedAdapter adapter = activity.adapter;
				if (adapter != null) {
					ArrayList items = adapter.items;
					if (items != null) {
						SearchResult result = (SearchResult) items.get(position);
						if (result != null) {
							// The new flag is the opposite of searchResult's value at construction
							// time: true gives false, and false or null gives true.
							result.setFollowing(Intrinsics.areEqual(searchResult != null ? searchResult.getFollowing() : null, Boolean.TRUE) ^ true);
						}
					}
				}
				RecyclerView.Adapter recyclerAdapter = activity.adapter;
				if (recyclerAdapter != null) {
					recyclerAdapter.notifyItemChanged(position);
				}
			}
			AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_FOLLOW_STATUS));
		}
	}
}
