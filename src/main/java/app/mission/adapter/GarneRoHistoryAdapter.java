/*
 * Adapts paged mission history into two kinds of row. getItemViewType returns loadingViewCount for
 * the last row while networkState is LOADING, and 0 otherwise. onCreateViewHolder builds a mission
 * row for type 0 and a progress row for any other type. onBindViewHolder fills only mission rows
 * and maps the status string to a label.
 */
package app.mission.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.LoadingAdapter;
import app.support.ViewInflater;
import app.ui.callback.AppUtils;
import app.ui.viewholder.ProgressViewHolder;
import com.dravavel.whalelivestream.enumtype.MissionStatusType;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.GarneRo;
import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paged mission history: name, submit time and status per row, and a trailing progress row while
 * a page is loading. Taps reach the item click listener with the row position.
 */
public final class GarneRoHistoryAdapter extends LoadingAdapter<GarneRo> {

    @Override
    public int getItemViewType(int position) {
        // While a page is loading, the last row is the loading indicator
        if (Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            // The progress row's type is the base class's loadingViewCount, which must differ from
            // 0 for onCreateViewHolder to build a progress row instead of a mission row.
            return loadingViewCount;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The progress row is not a GarneRoViewHolder, so it becomes null here and is left as
        // built.
        GarneRoViewHolder holder = (GarneRoViewHolder) (viewHolder instanceof GarneRoViewHolder ? viewHolder : null);
        if (holder == null) {
            return;
        }
        GarneRo mission = items.get(position);
        ((TextView) holder.findView(R.id.name)).setText(mission != null ? mission.getHistoryName() : null);
        ((TextView) holder.findView(R.id.dateTime)).setText(mission != null ? AppUtils.formatDate(mission.getStartDatetime(), "yyyy-MM-dd | HH:mm:ss") : null);
        // Each known status is compared with Intrinsics.areEqual, which takes a null status
        // without throwing.
        String status = mission != null ? mission.getStatus() : null;
        int label;
        if (Intrinsics.areEqual(status, MissionStatusType.PENDING.getValue())) {
            label = R.string.pending;
        } else if (Intrinsics.areEqual(status, MissionStatusType.REJECTED.getValue())) {
            label = R.string.reject;
        } else if (Intrinsics.areEqual(status, MissionStatusType.ACTIVE.getValue())) {
            label = R.string.approved;
        } else if (Intrinsics.areEqual(status, MissionStatusType.ENDED.getValue())) {
            label = R.string.completed;
        } else {
            // 0 marks no match; Android never issues resource id 0, so it can serve as the
            // sentinel.
            label = 0;
        }
        TextView statusView = (TextView) holder.findView(R.id.status);
        // An unknown status is shown as sent by the server.
        if (label != 0) {
            statusView.setText(label);
        } else {
            // A null status leaves the view with empty text.
            statusView.setText(status);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 is the mission row; every other type, including loadingViewCount, gets the
        // progress holder.
        if (viewType == 0) {
            return new GarneRoViewHolder(ViewInflater.inflate(parent, R.layout.item_vj_mission_history, parent, false, "LayoutInflater.from(pare…n_history, parent, false)"));
        }
        return ProgressViewHolder.create(parent);
    }
}
