/*
 * Recycler adapter for the gift quantity choices. Each row shows one string from items, in the
 * primary colour when it matches selectedValue ignoring case and in white otherwise.
 */
package app.live.gift.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.BaseAdapter;
import app.gift.holder.FanContainerHolder;

import com.whalemediamy.whalelive.livestream.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuantityListAdapter extends BaseAdapter
{
    /**
     * May be null, giving zero rows.
     */
    public ArrayList<String> items;
    /**
     * Matched against each row with a case-insensitive compare; null matches only a null row
     * value.
     */
    public String selectedValue;

    @Override
    public int getItemCount() {
        ArrayList<String> list = items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_qty, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…, false\n                )");
        return new FanContainerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base adapter's bind runs first, then the text and colour are set here.
        super.onBindViewHolder(holder, position);
        // Every holder is cast to FanContainerHolder, which matches what onCreateViewHolder makes.
        FanContainerHolder fanHolder = (FanContainerHolder)holder;

        String value = items != null ? items.get(position) : null;
        String selected = selectedValue;
        TextView textView = (TextView) fanHolder.findCachedViewById(R.id.textView);
        textView.setText(value);
        TextView colorTarget = (TextView) fanHolder.findCachedViewById(R.id.textView);
        Context context;
        int colorRes;
        // the selected quantity is shown in the primary color
        if (StringsKt.equals(value, selected, true)) {
            context = fanHolder.containerView.getContext();
            colorRes = com.whalemediamy.whalelive.R.color.colorPrimary;
        } else {
            context = fanHolder.containerView.getContext();
            colorRes = android.R.color.white;
        }
        // The colour is set on every bind, not only for the selected row, so a recycled row never
        // keeps an earlier highlight.
        colorTarget.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * The list and the selection are stored as given, so changing selectedValue needs a rebind
     * before rows are recoloured.
     */
    public QuantityListAdapter(ArrayList<String> datasource, String selected) {
        this.items = datasource;
        this.selectedValue = selected;
    }
}
