/*
 * Shows live-link connector entries on top of LoadingAdapter, binding each through
 * LiveLinkRequestViewHolder with a true flag. While the network state equals LOADING, one progress
 * row is appended. That row is identified by the inherited loadingViewCount code. Each entry
 * holder receives the constructor's listener when created.
 */
package app.livestream.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

import app.live.ui.LoadingAdapter;
import app.livelink.viewholder.LiveLinkRequestViewHolder;
import app.ui.callback.ConnectorCallback;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LiveLinkRequestAdapter extends LoadingAdapter<LiveLinkConnectorModel> {

    /**
     * Passed to each entry holder as it is created.
     */
    public final ConnectorCallback listener;

    public LiveLinkRequestAdapter(final ConnectorCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one row to the parent count only when the state equals LOADING.
        return super.getItemCount() + (networkState != null && networkState.equals(NetworkState.Companion.getLOADING())
                ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position while loading returns loadingViewCount, which onBindViewHolder then
        // compares against to pick the branch.
        return Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? loadingViewCount : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            final LiveLinkRequestViewHolder holder = viewHolder instanceof LiveLinkRequestViewHolder ? (LiveLinkRequestViewHolder) viewHolder : null;
            if (holder != null) {
                // Binds with true, unlike LiveLinkAdapter's false, for the same holder class.
                holder.bind(items.get(position), true);
            }
        } else if (viewType == loadingViewCount) {
            ProgressViewHolder progressHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Type 0 creates an entry holder; any other type creates a progress holder.
        return i == 0 ? LiveLinkRequestViewHolder.create(parent, listener) : ProgressViewHolder.create(parent);
    }
}
