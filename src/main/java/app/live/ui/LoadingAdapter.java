/*
 * Base for paged RecyclerView adapters that adds one extra row while the inherited network state
 * equals LOADING and attaches throttled click and long-click handlers to every bound row, passing
 * the row position. It holds position-taking callbacks for item clicks and retries.
 */
package app.live.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import app.ui.callback.AppUtils;
import l2.b.a.n.paging.PagedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ItemClickHandler;

public abstract class LoadingAdapter<T> extends PagedAdapter<T> {
    public Function1<? super Integer, Unit> onItemClickListener;
    public Function1<? super Integer, Unit> onRetryListener;
    /**
     * Number of rows added in the loading state; getItemCount adds it only then.
     */
    public final int loadingViewCount = 1;

    @Override
    public int getItemCount() {
        int n;
        int itemCount = super.getItemCount();
        NetworkState networkState = this.networkState;
        // One extra row for the loading indicator while a page is loading.
        if (networkState != null && Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING())) {
            n = this.loadingViewCount;
        } else {
            n = 0;
        }
        return itemCount + n;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The base binding runs first; the handlers are attached afterwards.
        super.onBindViewHolder(viewHolder, i);
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
        // Handlers are recreated on every bind so they carry the current position i; code 1 for
        // click, 2 for long click.
        AppUtils.setOnThrottledClickListener(view, new ItemClickHandler(1, i, this));
        View view2 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "viewHolder.itemView");
        AppUtils.setOnThrottledLongClickListener(view2, new ItemClickHandler(2, i, this));
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> function1) {
        // The listener must not be null; a null argument throws.
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.onItemClickListener = function1;
    }
}
