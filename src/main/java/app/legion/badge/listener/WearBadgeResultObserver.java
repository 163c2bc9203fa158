/*
 * Applies the server's answer to a wear or take-off request to the badge list; a null Transporter
 * is ignored entirely. On the wear branch, the stored badge becomes the adapter's wornBadge and
 * every row is redrawn against it. On the other branch, wornBadge is cleared, the badge is flagged
 * as not worn, written back at its row position, and only that row is redrawn. Both branches then
 * show the Transporter's message through the activity.
 */
package app.legion.badge.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;
import com.dravavel.whalelivestream.network.response.FansBadgeList;
import com.dravavel.whalelivestream.network.response.Transporter;

import l2.b.a.n.paging.PagedAdapter;
import app.fans.badge.adapter.LegionFansBadgeAdapter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class WearBadgeResultObserver<T> implements Observer {
    /**
     * Chooses the branch in onChanged: true sets wornBadge, false clears it.
     */
    public final boolean wear;
    public final FansBadgeList badge;
    /**
     * Row index in the adapter's items, used both for the write-back and for notifyItemChanged.
     */
    public final int position;
    public final LegionFanBadgeActivity activity;

    public WearBadgeResultObserver(LegionFanBadgeActivity legionFanBadgeActivity, boolean wear, FansBadgeList fansBadgeList, int position) {
        this.activity = legionFanBadgeActivity;
        this.wear = wear;
        this.badge = fansBadgeList;
        this.position = position;
    }

    @Override
    public void onChanged(Object o) {
        Transporter transporter = (Transporter) o;
        if (transporter != null) {
            if (this.wear) {
                LegionFansBadgeAdapter legionFansBadgeAdapter = this.activity.adapter;
                if (legionFansBadgeAdapter != null) {
                    // Assigning wornBadge alone does not change the screen; the notify call below
                    // redraws the rows.
                    legionFansBadgeAdapter.wornBadge = this.badge;
                }
                if (legionFansBadgeAdapter != null) {
                    // notify the adapter's observers that the whole data set changed
                    legionFansBadgeAdapter.notifyDataSetChanged();
                }
            } else {
                LegionFansBadgeAdapter legionFansBadgeAdapter2 = this.activity.adapter;
                if (legionFansBadgeAdapter2 != null) {
                    legionFansBadgeAdapter2.wornBadge = null;
                }
                FansBadgeList fansBadgeList = this.badge;
                if (fansBadgeList != null) {
                    // The flag is changed on the badge object itself before it is put back into
                    // the list.
                    fansBadgeList.setWearingBadge(Boolean.FALSE);
                }
                PagedAdapter pagedAdapter = this.activity.adapter;
                if (pagedAdapter != null) {
                    ArrayList arrayList = pagedAdapter.items;
                    if (arrayList != null && this.position < arrayList.size()) {
                        // set replaces the item at position; skipped if the list has since
                        // shrunk below it.
                        arrayList.set(this.position, this.badge);
                    }
                }
                RecyclerView.Adapter recyclerAdapter = this.activity.adapter;
                if (recyclerAdapter != null) {
                    // Only this row is rebound, unlike the full redraw used on the wear branch.
                    recyclerAdapter.notifyItemChanged(this.position);
                }
            }
            // Runs for either branch once a non-null Transporter arrives.
            this.activity.showMessage(transporter.getMessage());
        }
    }
}
