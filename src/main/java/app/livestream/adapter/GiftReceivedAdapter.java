/*
 * Shows received gifts as rows with an image, a gift name and an "x"-prefixed quantity. While the
 * inherited network state equals LOADING, one progress row is added after the gifts. getItemCount
 * adds that row, and getItemViewType gives the last position the loading type only in that state.
 * onCreateViewHolder and onBindViewHolder both branch on the view type returned, so the three
 * methods must agree on the 0/1 codes.
 */
package app.livestream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.Gift;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import app.image.ImageLoader;
import app.livelink.viewholder.CachedViewHolder;
import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.AppUtils;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for displaying received gifts, with a loading row at the end while loading.
 */
public final class GiftReceivedAdapter extends PagedAdapter<Gift> {

    /**
     * View type code for the trailing progress row, always 1; gift rows use 0, which
     * onCreateViewHolder relies on to choose the layout.
     */
    public final int loadingViewType;

    public GiftReceivedAdapter() {
        this.loadingViewType = 1;
    }

    @Override
    public int getItemCount() {
        // Example: 10 gifts while LOADING gives 11, with position 10 as the progress row; in any
        // other state, including a null state, it gives 10.
        return super.getItemCount() + (networkState != null && networkState.equals(NetworkState.Companion.getLOADING())
                ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Compares against getItemCount, so the last position is the extra row only while loading;
        // otherwise every position is a gift row.
        return Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? loadingViewType : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // A holder of another class is left unbound instead of failing on a cast.
            final CachedViewHolder holder = viewHolder instanceof CachedViewHolder ? (CachedViewHolder) viewHolder : null;
            if (holder != null) {
                // Position is always below the gift count here, because the extra last position
                // has the loading type.
                final Gift model = items.get(position);
                final Context context = holder.containerView.getContext();
                // A new loader is built on each bind, pointed at the gift image view, and started
                // immediately.
                ImageLoader imageLoader = new ImageLoader(context);
                imageLoader.options.fileUrl = model != null ? model.getImageUrl() : null;
                imageLoader.options.view = (SimpleDraweeView) holder.findCachedView(R.id.giftImage);
                imageLoader.load();

                TextView giftName = (TextView) holder.findCachedView(R.id.giftName);
                giftName.setText(model != null ? AppUtils.getGiftName(model) : null);

                TextView quantity = (TextView) holder.findCachedView(R.id.quantity);
                StringBuilder append = new StringBuilder().append("x");
                // A null model or a null quantity shows "x0"; a quantity of 3 shows "x3".
                Integer giftQuantity = model != null ? model.getQuantity() : null;
                quantity.setText(append
                        .append(String.valueOf(giftQuantity != null ? giftQuantity : 0)).toString());
            }
        } else if (viewType == loadingViewType) {
            // The progress row needs no data, so nothing is set on it.
            ProgressViewHolder progressHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the gift row without attaching it to the parent; any other type gets a
        // progress holder.
        if (i == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_received, parent, false);
            holder = new CachedViewHolder(view);
        } else {
            holder = ProgressViewHolder.create(parent);
        }
        return holder;
    }
}
