/*
 * Opens the detail screen for a tapped history row. It looks up the row's item in the activity's
 * item controller by position, then starts the detail activity with that item and the activity's
 * mission type as extras.
 */
package app.garnero.listener;

import android.content.Intent;

import com.dravavel.whalelivestream.module.garnero.activity.GarneRoHistoryActivity;
import com.dravavel.whalelivestream.module.garnero.activity.GarneRoHistoryDetailActivity;
import com.dravavel.whalelivestream.network.response.GarneRo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final GarneRoHistoryActivity activity;

    public HistoryItemClickHandler(GarneRoHistoryActivity garneRoHistoryActivity) {
        super(1);
        this.activity = garneRoHistoryActivity;
    }

    @Override
    public Unit invoke(Integer position) {
        int i = position.intValue();
        // The position must be inside the controller's item list, or get throws an index
        // exception.
        GarneRo garneRo = this.activity.getItemController().items.get(i);
        Intent intent = new Intent(this.activity, GarneRoHistoryDetailActivity.class);
        intent.putExtra("INTENT_OBJECT", garneRo);
        intent.putExtra("INTENT_TYPE", this.activity.missionType);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
