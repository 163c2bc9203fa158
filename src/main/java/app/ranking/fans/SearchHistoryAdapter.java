/*
 * Lists saved search keywords; each row shows the keyword and a close icon that reports taps
 * through the selection listener. The histories list is held by reference and read on every bind
 * and count, so a null list gives an empty adapter.
 */
package app.ranking.fans;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.SearchHistory;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.live.ui.BaseAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import app.ui.holder.HolderTwo;
import app.support.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AddressItemClickHandler;

public class SearchHistoryAdapter extends BaseAdapter {
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder never indexes into it.
     */
    public ArrayList<SearchHistory> histories;
    /**
     * Passed on to the close button's click handler; nothing here checks it for null.
     */
    public ItemSelectionCallback<SearchHistory> listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HolderTwo(ViewInflater.inflate(parent, R.layout.item_search_history, parent, false, "LayoutInflater.from(pare\u2026h_history, parent, false)"));
    }

    /**
     * Skips filling the row when the holder is not a HolderTwo.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHistory searchHistory;

        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);

        HolderTwo holderL1 = holder instanceof HolderTwo ? (HolderTwo) holder : null;
        if (holderL1 == null) return;
        ArrayList<SearchHistory> arrayList = this.histories;
        if (arrayList != null) {
            searchHistory = arrayList.get(position);
        } else {
            searchHistory = null;
        }
        SearchHistory searchHistory2 = searchHistory;
        ItemSelectionCallback<SearchHistory> listener = this.listener;

        TextView label = (TextView) holderL1.findViewById(R.id.label);
        Intrinsics.checkNotNullExpressionValue(label, "label");
        label.setText(searchHistory2 != null ? searchHistory2.getKeyword() : null);

        ImageView close = (ImageView) holderL1.findViewById(R.id.close);
        Intrinsics.checkNotNullExpressionValue(close, "close");
        // A throttled listener is set again on every bind and hands AddressItemClickHandler the
        // holder, the listener and this row's entry. A recycled holder therefore reports the entry
        // it shows now.
        AppUtils.setOnThrottledClickListener(close, new AddressItemClickHandler(5, holderL1, listener, searchHistory2));
    }

    @Override
    public int getItemCount() {
        int size;
        ArrayList<SearchHistory> arrayList = this.histories;
        if (arrayList != null) {
            size = arrayList.size();
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * Stores both arguments as given, with no null checks.
     */
    public SearchHistoryAdapter(ArrayList<SearchHistory> histories, ItemSelectionCallback<SearchHistory> listener) {
        this.histories = histories;
        this.listener = listener;
    }

}
