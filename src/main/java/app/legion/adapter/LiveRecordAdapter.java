/*
 * Paged list adapter for live-session record history, where each row shows a description and a
 * formatted date-time and the whole row can be clicked. The final ItemSelectionCallback given to
 * the constructor goes to each row's throttled click listener, along with that row's data and
 * position. While loading, the inherited networkState makes the last position a progress row, and
 * all three overrides branch on type 0 versus loadingViewCount.
 */
package app.legion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import whale.board.holder.LiveRecordClickListener;
import app.legion.holder.LiveRecordViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.LiveRecordData;
import com.whalemediamy.whalelive.R;

import java.util.Date;
import java.util.Objects;

public final class LiveRecordAdapter extends LoadingAdapter<LiveRecordData> {
    /**
     * Set once in the constructor and never replaced, so every row's click handler gets the same
     * callback.
     */
    public final ItemSelectionCallback<LiveRecordData> listener;

    @Override
    public int getItemViewType(int position) {
        // While a page is loading, the last row is the loading indicator
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            return loadingViewCount;
        } else {
            // Every position except the trailing loading row is a record row of type 0.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            // A holder of another class becomes null, so the binding is skipped instead of the
            // cast throwing.
            if (!(viewHolder instanceof LiveRecordViewHolder)) {
                viewHolder = null;
            }
            LiveRecordViewHolder liveRecordViewHolder = (LiveRecordViewHolder) viewHolder;
            if (liveRecordViewHolder != null) {
                LiveRecordData liveRecordData = items.get(i);
                ItemSelectionCallback<LiveRecordData> callback = this.listener;
                TextView textView = (TextView) liveRecordViewHolder.findView(R.id.label);
                // Null text is set when data is missing, so a reused row does not keep an earlier
                // description.
                textView.setText(liveRecordData != null ? liveRecordData.getDesc() : null);
                TextView textView2 = (TextView) liveRecordViewHolder.findView(R.id.dateTime);
                Date trxDatetime;
                // The pattern gives day and month followed by 24-hour time, with no year; a
                // missing entry or date sets null text.
                textView2.setText((liveRecordData == null || (trxDatetime = liveRecordData.getTrxDatetime()) == null) ? null : AppUtils.formatDate(trxDatetime, "dd-MM | HH:mm:ss"));
                // The listener sits on the whole itemView and captures i as it was at bind time;
                // if rows move without being rebound, it still carries that earlier position.
                AppUtils.setOnThrottledClickListener(liveRecordViewHolder.itemView, new LiveRecordClickListener(callback, liveRecordData, i));
                return;
            }
            return;
        } else if (itemViewType != loadingViewCount) {
            return;
        } else {
            // The loading row has no item data, so nothing is bound to it.
            if (!(viewHolder instanceof ProgressViewHolder)) {
                viewHolder = null;
            }
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets the record row layout; every other type gets a ProgressViewHolder.
        if (i == 0) {
            View view = ViewInflater.inflate(viewGroup, R.layout.item_live_record_history, viewGroup, false, "LayoutInflater.from(pare…d_history, parent, false)");
            return new LiveRecordViewHolder(view);
        }
        return ProgressViewHolder.create(viewGroup);
    }

    /**
     * The callback is stored without a null check and is only passed on to the row click
     * listeners.
     */
    public LiveRecordAdapter(ItemSelectionCallback<LiveRecordData> itemSelectionCallback) {
        super();
        this.listener = itemSelectionCallback;
    }
}
