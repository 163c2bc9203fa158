/*
 * Paged list adapter for a fan badge history, where each row shows a description label and a
 * date-time. The inherited networkState decides whether the last position is a progress row, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on type 0 versus
 * loadingViewCount. A null entry or a null field gives empty or null text instead of throwing.
 */
package app.legion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.legion.holder.FansBadgeHistoryViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.FansBadgeHistoryData;
import com.whalemediamy.whalelive.R;

import java.util.Date;
import java.util.Objects;

public final class FansBadgeHistoryAdapter extends LoadingAdapter<FansBadgeHistoryData> {
    @Override
    public int getItemViewType(int position) {
        // While a page is loading, the last row is the loading indicator
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            return loadingViewCount;
        } else {
            // Every position except the trailing loading row is a history row of type 0.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            // A holder of another class becomes null, which skips the binding instead of failing
            // the cast.
            if (!(viewHolder instanceof FansBadgeHistoryViewHolder)) {
                viewHolder = null;
            }
            FansBadgeHistoryViewHolder historyViewHolder = (FansBadgeHistoryViewHolder) viewHolder;
            if (historyViewHolder != null) {
                // Position i indexes items directly, because this list has no header row.
                FansBadgeHistoryData dataHistory = items.get(i);
                TextView textView = (TextView) historyViewHolder.findView(R.id.label);
                String description;
                // A missing entry or description shows as an empty label.
                if (dataHistory == null || (description = dataHistory.getDescription()) == null) {
                    description = "";
                }
                textView.setText(description);
                TextView textView2 = (TextView) historyViewHolder.findView(R.id.dateTime);
                Date date;
                // The pattern gives day and month followed by 24-hour time, with no year; a
                // missing date sets null text, so a reused row does not keep an old date.
                textView2.setText((dataHistory == null || (date = dataHistory.getDate()) == null) ? null : AppUtils.formatDate(date, "dd-MM | HH:mm:ss"));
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
            View view = ViewInflater.inflate(viewGroup, R.layout.item_legion_of_fan_record, viewGroup, false, "LayoutInflater.from(pare…an_record, parent, false)");
            return new FansBadgeHistoryViewHolder(view);
        }
        return ProgressViewHolder.create(viewGroup);
    }
}
