package app.live.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ItemClickHandler;

/**
 * Base of the plain list adapters: every bound row gets a throttled click handler that passes the
 * row's position to onItemClick, when one is set.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Function1<Integer, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppUtils.setOnThrottledClickListener(holder.itemView, new ItemClickHandler(0, position, this));
    }

    public final void setOnItemClick(Function1<Integer, Unit> listener) {
        this.onItemClick = listener;
    }
}
