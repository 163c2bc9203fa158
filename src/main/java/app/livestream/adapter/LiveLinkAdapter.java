/*
 * Shows a paged list of live-link connector entries. While the inherited network state equals
 * LOADING, a progress row is added at the end. The listener given to the constructor is passed to
 * each LiveLinkRequestViewHolder when it is created. onBindViewHolder binds each entry with a
 * false flag, and position-to-type mapping matches getItemCount's extra row.
 */
package app.livestream.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

import app.livelink.viewholder.LiveLinkRequestViewHolder;
import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.ConnectorCallback;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LiveLinkAdapter extends PagedAdapter<LiveLinkConnectorModel> {

    /**
     * Code 1 marks the trailing progress row; entry rows use 0.
     */
    public final int loadingViewType;
    /**
     * Handed to every entry holder in onCreateViewHolder, not at bind time.
     */
    public final ConnectorCallback listener;

    public LiveLinkAdapter(final ConnectorCallback listener) {
        super();
        this.listener = listener;
        this.loadingViewType = 1;
    }

    @Override
    public int getItemCount() {
        // One extra row only while the state equals LOADING; a null state adds none.
        return super.getItemCount() + (networkState != null && networkState.equals(NetworkState.Companion.getLOADING())
                ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position while loading maps to the progress type.
        return Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? loadingViewType : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // Non-matching holders are skipped, so recycled progress holders are never bound as
            // entries.
            final LiveLinkRequestViewHolder holder = viewHolder instanceof LiveLinkRequestViewHolder ? (LiveLinkRequestViewHolder) viewHolder : null;
            if (holder != null) {
                LiveLinkConnectorModel model = items.get(position);
                ConnectorCallback callback = LiveLinkRequestViewHolder.listener;
                // The false flag here differs from LiveLinkRequestAdapter, which binds the same
                // holder type with true.
                holder.bind(model, false);
            }
        } else if (viewType == loadingViewType) {
            ProgressViewHolder progressHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Anything other than type 0 becomes a progress holder.
        return i == 0 ? LiveLinkRequestViewHolder.create(parent, listener) : ProgressViewHolder.create(parent);
    }
}
