/*
 * Does the same lookup and navigation as WhaleboardRankClickHandler: the clicked row's
 * PointRanking is found by position, and a non-empty member id posts DESTROY_PROFILE and then
 * starts ProfileActivity with that id.
 */
package app.home.callback;

import android.content.Intent;

import app.event.EventMessage;
import l2.b.a.n.paging.SimplePagedAdapter;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WhaleboardRankClickHandler2 extends Lambda<Unit> implements Function1<Integer, Unit> {

	public final WhaleboardActivity activity;

	public WhaleboardRankClickHandler2(WhaleboardActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(Integer integer) {
		int position = integer.intValue();
		SimplePagedAdapter adapter = activity.adapter;
		PointRanking rank;
		ArrayList items;
		// A missing adapter or item list makes rank null, so the click does nothing; an
		// out-of-range position still throws from get.
		if (((adapter != null) && (items = adapter.items) != null)) {
			rank = (PointRanking) items.get(position);
		} else {
			rank = null;
		}
		String memberId = rank != null ? rank.getMemberId() : null;
		// A null or empty id ends the call before any event is posted or any intent is built.
		if (!(memberId == null || memberId.length() == 0)) {
			Intent intent = new Intent(activity, ProfileActivity.class);
			intent.putExtra("INTENT_OBJECT", rank != null ? rank.getMemberId() : null);
			AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
			activity.startActivity(intent);
		}
		return Unit.INSTANCE;
	}
}
