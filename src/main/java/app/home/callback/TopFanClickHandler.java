/*
 * Opens the profile of the fan at a clicked position in TopFansActivity. The fan's member id goes
 * into the INTENT_OBJECT extra, and a DESTROY_PROFILE event is posted before the new
 * ProfileActivity starts.
 */
package app.home.callback;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.home.activity.TopFansActivity;
import com.dravavel.whalelivestream.network.response.FansData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TopFanClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

	public final TopFansActivity activity;

	public TopFanClickHandler(TopFansActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(Integer integer) {
		int position = integer.intValue();
		// The adapter and its items must be non-null here; a null entry still opens
		// ProfileActivity, with a null member id extra.
		FansData data = (FansData) activity.adapter.items.get(position);
		Intent intent = new Intent(activity, ProfileActivity.class);
		intent.putExtra("INTENT_OBJECT", data != null ? data.getFansMemberId() : null);
		AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
		activity.startActivity(intent);
		return Unit.INSTANCE;
	}
}
