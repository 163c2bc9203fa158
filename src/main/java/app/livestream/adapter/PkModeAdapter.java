/*
 * Lists PK modes as labelled cards on LoadingAdapter, the same way the duration list shows
 * durations. Binding compares each item with selectedMode. The match gets a colorPrimary
 * background and a disabled row; every other item gets colorChineseBlack and stays enabled. While
 * the network state equals LOADING, the last position is given the loadingViewCount type.
 */
package app.livestream.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.PkMode;
import com.whalemediamy.whalelive.livestream.R;

import app.live.ui.LoadingAdapter;
import app.livelink.viewholder.PkSettingViewHolder;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PkModeAdapter extends LoadingAdapter<PkMode> {

    /**
     * Matched with equals on every bind; rows reflect a new value only after they are rebound, and
     * null matches a null item.
     */
    public PkMode selectedMode;

    @Override
    public int getItemViewType(int position) {
        // Loading type only for the final position and only while the state equals LOADING.
        return Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? loadingViewCount : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            PkSettingViewHolder holder = viewHolder instanceof PkSettingViewHolder ? (PkSettingViewHolder) viewHolder : null;
            if (holder != null) {
                // A null item shows a null label.
                final PkMode item = items.get(position);

                TextView label = (TextView) holder.findCachedView(R.id.label);
                label.setText(item != null ? item.getValue() : null);

                // The selected mode is highlighted and cannot be picked again
                if (Intrinsics.areEqual(selectedMode, item)) {
                    ((CardView) holder.findCachedView(R.id.background))
                            .setCardBackgroundColor(ContextCompat.getColor(holder.containerView.getContext(),
                                    com.whalemediamy.whalelive.R.color.colorPrimary));
                    // With the container disabled, the selected mode cannot be chosen again.
                    holder.containerView.setEnabled(false);
                } else {
                    ((CardView) holder.findCachedView(R.id.background))
                            .setCardBackgroundColor(ContextCompat.getColor(holder.containerView.getContext(),
                                    com.whalemediamy.whalelive.R.color.colorChineseBlack));
                    // Resetting enabled here matters because a recycled holder may have been the
                    // disabled selected row.
                    holder.containerView.setEnabled(true);
                }
            }
        } else if (viewType == this.loadingViewCount) {
            // Nothing is bound on the progress row.
            ProgressViewHolder progressHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Any view type other than 0 produces a progress holder.
        return i == 0 ? PkSettingViewHolder.create(parent) : ProgressViewHolder.create(parent);
    }
}
