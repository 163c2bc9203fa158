/*
 * Binds one mission's detail rows from the adapter's items list into GarneRoViewHolder rows.
 * onCreateViewHolder inflates the detail row layout for every view type. onBindViewHolder lets the
 * base class bind first, then fills name, prize and point, tolerating a null item.
 */
package app.mission.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ViewInflater;
import com.dravavel.whalelivestream.network.response.GarneRoDetail;
import com.whalemediamy.whalelive.R;

import l2.b.a.n.paging.PagedAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Read-only rows of one mission: name, prize and point. The owner fills items directly; there is
 * no page loader.
 */
public final class GarneRoDetailAdapter extends PagedAdapter<GarneRoDetail> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The cast holds because onCreateViewHolder only ever builds GarneRoViewHolder.
        GarneRoViewHolder holder = (GarneRoViewHolder) viewHolder;
        // A null item clears name and prize rather than failing.
        GarneRoDetail detail = items.get(position);
        ((TextView) holder.findView(R.id.name)).setText(detail != null ? detail.getName() : null);
        ((TextView) holder.findView(R.id.prize)).setText(detail != null ? detail.getPrize() : null);
        // A missing point shows as 0.
        Integer point = detail != null ? detail.getPoint() : null;
        ((TextView) holder.findView(R.id.point)).setText(String.valueOf(point != null ? point.intValue() : 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without being attached to parent, leaving RecyclerView to add it.
        return new GarneRoViewHolder(ViewInflater.inflate(parent, R.layout.item_vj_mission_detail, parent, false, "LayoutInflater.from(pare…on_detail, parent, false)"));
    }
}
