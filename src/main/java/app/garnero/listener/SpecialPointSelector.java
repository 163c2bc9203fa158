/*
 * Handles the choice of a mission period on the creation screen. It looks up the chosen period by
 * position in the period adapter, stores it on both the activity and the adapter, and redraws the
 * list so the selection mark moves. It then clears focus from the special mission point field and
 * hides the keyboard. It recomputes the special mission point only when the cover offers a special
 * mission.
 */
package app.garnero.listener;

import android.widget.EditText;

import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;
import com.dravavel.whalelivestream.network.response.GetGarneRoCover;
import com.dravavel.whalelivestream.network.response.MissionPeriodMinPoint;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.mission.adapter.MissionPeriodAdapter;
import app.ui.callback.AppUtils;
import l2.b.a.n.paging.PagedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpecialPointSelector extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CreateGarneRoActivity activity;

    public SpecialPointSelector(CreateGarneRoActivity createGarneRoActivity) {
        super(1);
        this.activity = createGarneRoActivity;
    }

    @Override
    public Unit invoke(Integer position) {
        int i = position.intValue();
        PagedAdapter pagedAdapter = this.activity.periodAdapter;
        ArrayList arrayList;
        MissionPeriodMinPoint missionPeriodMinPoint;
        // With no adapter or no item list, the selection becomes null, which clears any earlier
        // choice.
        if (pagedAdapter == null || (arrayList = pagedAdapter.items) == null) {
            missionPeriodMinPoint = null;
        } else {
            missionPeriodMinPoint = (MissionPeriodMinPoint) arrayList.get(i);
        }
        // The activity's copy is the one the submit handler reads the period id from.
        this.activity.selectedPeriod = missionPeriodMinPoint;
        MissionPeriodAdapter missionPeriodAdapter = this.activity.periodAdapter;
        if (missionPeriodAdapter != null) {
            missionPeriodAdapter.selectedPeriod = missionPeriodMinPoint;
        }
        if (missionPeriodAdapter != null) {
            // The whole list is redrawn because both the old and the new selected rows change
            // look.
            missionPeriodAdapter.notifyDataSetChanged();
        }
        ((EditText) this.activity._$_findCachedViewById(R.id.specialMissionPoint)).clearFocus();
        AppUtils.hideKeyboard(this.activity);
        GetGarneRoCover getGarneRoCover = this.activity.cover;
        // If the cover is missing or has no special mission, no point is recomputed.
        if ((getGarneRoCover != null ? getGarneRoCover.getSpecialMission() : null) != null) {
            this.activity.updateSpecialMissionPoint();
        }
        return Unit.INSTANCE;
    }
}
