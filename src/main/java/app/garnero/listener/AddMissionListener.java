/*
 * Handles a click on the add-mission button of the creation screen. It appends a blank mission row
 * to the activity's mission adapter and tells the list about the new last row. It then compares
 * the row count with the cover's mission limit and hides the add button once that limit is
 * reached. Last, it asks the activity to re-check whether submitting is allowed, so the list, the
 * button and the submit state change together.
 */
package app.garnero.listener;

import android.view.View;
import android.widget.Button;

import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;
import com.dravavel.whalelivestream.network.body.MissionParam;
import com.dravavel.whalelivestream.network.response.GetGarneRoCover;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.mission.adapter.MissionParamAdapter;
import l2.b.a.n.paging.PagedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddMissionListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final CreateGarneRoActivity activity;

    public AddMissionListener(CreateGarneRoActivity createGarneRoActivity) {
        super(1);
        this.activity = createGarneRoActivity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        int intValue = 0;
        PagedAdapter pagedAdapter = this.activity.missionAdapter;
        if (pagedAdapter != null) {
            ArrayList items = pagedAdapter.items;
            if (items != null) {
                // The new row is built from two null arguments and a point of 0, so it starts
                // blank.
                items.add(new MissionParam(null, null, 0));
            }
        }
        MissionParamAdapter missionParamAdapter = this.activity.missionAdapter;
        if (missionParamAdapter != null) {
            ArrayList<MissionParam> arrayList = missionParamAdapter.items;
            // Index size - 1 is the row just appended; e.g. 3 rows gives position 2. With no item
            // list it reports position 0.
            missionParamAdapter.notifyItemInserted(arrayList != null ? arrayList.size() - 1 : 0);
        }
        PagedAdapter pagedAdapter2 = this.activity.missionAdapter;
        ArrayList items2;
        int size;
        if (pagedAdapter2 != null && (items2 = pagedAdapter2.items) != null) {
            size = items2.size();
        } else {
            size = 0;
        }
        GetGarneRoCover getGarneRoCover = this.activity.cover;
        if (getGarneRoCover != null) {
            Integer missionMaxCount = getGarneRoCover.getMissionMaxCount();
            if (missionMaxCount != null) {
                intValue = missionMaxCount;
            }
        }
        // A missing cover or missing limit makes the limit 0, so the button is hidden after every
        // add. E.g. with a limit of 3 and 3 rows, the button is hidden.
        if (size >= intValue) {
            Button button = (Button) this.activity._$_findCachedViewById(R.id.newBtn);
            Intrinsics.checkNotNullExpressionValue(button, "newBtn");
            // 8 is View.GONE, so the hidden button also gives up its layout space.
            button.setVisibility(8);
        }
        this.activity.updateSubmitEnabled();
        return Unit.INSTANCE;
    }
}
