/*
 * Draws each period's value into its row and paints the row equal to selectedPeriod in the primary
 * colour, all others in dark grey. Rows whose holder is not a GarneRoViewHolder keep only what the
 * superclass binds.
 */
package app.mission.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.LoadingAdapter;
import app.support.ViewInflater;
import com.dravavel.whalelivestream.network.response.MissionPeriodMinPoint;
import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grid of mission periods. The row equal to selectedPeriod is drawn as selected; a tap reaches the
 * item click listener, which moves the selection and rebinds the list.
 */
public final class MissionPeriodAdapter extends LoadingAdapter<MissionPeriodMinPoint> {
    /**
     * Matched with equals, not by identity. Changing it redraws nothing until the rows are bound
     * again, and null leaves every row unselected.
     */
    public MissionPeriodMinPoint selectedPeriod;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Holders of any other type are skipped rather than cast, so they never fail here.
        GarneRoViewHolder holder = (GarneRoViewHolder) (viewHolder instanceof GarneRoViewHolder ? viewHolder : null);
        if (holder == null) {
            return;
        }
        MissionPeriodMinPoint period = items.get(position);
        TextView value = (TextView) holder.findView(R.id.value);
        value.setText(period != null ? period.getValue() : null);
        // A null item is never selected, even while selectedPeriod is also null.
        boolean selected = period != null && Intrinsics.areEqual(period, selectedPeriod);
        value.setSelected(selected);
        value.setTextColor(ContextCompat.getColor(value.getContext(), selected ? R.color.colorPrimary : android.R.color.darker_gray));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new GarneRoViewHolder(ViewInflater.inflate(parent, R.layout.item_vj_mission_period, parent, false, "LayoutInflater.from(pare…on_period, parent, false)"));
    }
}
