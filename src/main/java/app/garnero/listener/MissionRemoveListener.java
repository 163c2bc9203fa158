/*
 * Dialog button handler that deletes one mission row from the creation screen. It hides the
 * keyboard, removes the row at the stored position from the adapter's items, and tells the list
 * about the removal and about the rows that shifted after it. If the count is now below the
 * cover's limit, it shows the add button again. It ends by refreshing the submit state and the
 * special mission point, since both depend on the rows that remain.
 */
package app.garnero.listener;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.GetGarneRoCover;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.ui.callback.AppUtils;
import l2.b.a.n.paging.PagedAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MissionRemoveListener implements DialogInterface.OnClickListener {
    public final MissionPointWatcher watcher;
    /**
     * Index of the row to delete, fixed when the dialog is built; it must still point at that row
     * when the button is pressed.
     */
    public final int position;

    public MissionRemoveListener(MissionPointWatcher missionPointWatcher, int i) {
        this.watcher = missionPointWatcher;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.hideKeyboard(this.watcher.activity);
        PagedAdapter pagedAdapter = this.watcher.activity.missionAdapter;
        if (pagedAdapter != null) {
            ArrayList items = pagedAdapter.items;
            if (items != null) {
                // remove(int) removes by index, not by object, so each later row moves up one
                // place.
                items.remove(this.position);
            }
        }
        RecyclerView.Adapter adapter = this.watcher.activity.missionAdapter;
        if (adapter != null) {
            adapter.notifyItemRemoved(this.position);
        }
        PagedAdapter pagedAdapter2 = this.watcher.activity.missionAdapter;
        if (pagedAdapter2 != null) {
            ArrayList items = pagedAdapter2.items;
            if (items != null) {
                int size = items.size();
                RecyclerView.Adapter adapter2 = this.watcher.activity.missionAdapter;
                if (adapter2 != null) {
                    int i2 = this.position;
                    // Rows from position to the new end are rebound so each shows its new index.
                    // E.g. if removing position 2 leaves 5 rows, 3 rows (positions 2 to 4) are
                    // rebound.
                    adapter2.notifyItemRangeChanged(i2, size - i2);
                }
            }
        }
        PagedAdapter pagedAdapter3 = this.watcher.activity.missionAdapter;
        ArrayList items3;
        int size;
        if (pagedAdapter3 != null && (items3 = pagedAdapter3.items) != null) {
            size = items3.size();
        } else {
            size = 0;
        }
        GetGarneRoCover getGarneRoCover = this.watcher.activity.cover;
        Integer missionMaxCount;
        int intValue;
        if (getGarneRoCover != null && (missionMaxCount = getGarneRoCover.getMissionMaxCount()) != null) {
            intValue = missionMaxCount;
        } else {
            intValue = 0;
        }
        // A missing cover or limit gives 0, so the button stays hidden. With a limit of 3 and 2
        // rows left, it becomes visible again; 0 is View.VISIBLE.
        if (size < intValue) {
            Button button = (Button) this.watcher.activity._$_findCachedViewById(R.id.newBtn);
            Intrinsics.checkNotNullExpressionValue(button, "newBtn");
            button.setVisibility(0);
        }
        this.watcher.activity.updateSubmitEnabled();
        this.watcher.activity.updateSpecialMissionPoint();
    }
}
