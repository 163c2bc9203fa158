/*
 * Shows a list of users ranked by points, with a position number, name, formatted points and a
 * round avatar on each row. While the base adapter's networkState is LOADING, the last position
 * gets the type loadingViewCount and is drawn by a ProgressViewHolder instead of a ranking row.
 * getItemViewType decides the type and onCreateViewHolder builds the matching holder.
 * onBindViewHolder calls getItemViewType again so that it fills only type-0 rows. The first three
 * positions get their own background artwork and an accent text color; later positions are reset
 * to no artwork and white text.
 */
package app.ranking.fans;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.text.DecimalFormat;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.live.ui.LoadingAdapter;
import app.ui.holder.HolderSix;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PopularRankingAdapter extends LoadingAdapter<PointRanking> {

    /**
     * Type 0 unless the state equals LOADING and the position is also the last one counted by
     * getItemCount. For example, with getItemCount() of 21 while loading, only position 20 is the
     * loading row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (!Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) || position != getItemCount() - 1) {
            viewType = 0;
        } else {
            viewType = loadingViewCount;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base bind runs before anything here, for every type.
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            HolderSix holderL1 = holder instanceof HolderSix ? (HolderSix) holder : null;
            if (holderL1 == null) return;
            PointRanking pointRanking = this.items.get(position);
            TextView positionTv = (TextView) holderL1.findViewById(R.id.positionTv);
            Intrinsics.checkNotNullExpressionValue(positionTv, "positionTv");
            // Rank text is the holder's adapter position plus one, so the first row shows "1".
            positionTv.setText(String.valueOf(holderL1.getAdapterPosition() + 1)); //start with 1
            TextView name = (TextView) holderL1.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(name, "name");
            name.setText(pointRanking == null ? null : pointRanking.getProfileName());
            TextView whalePts = (TextView) holderL1.findViewById(R.id.whalePts);
            Intrinsics.checkNotNullExpressionValue(whalePts, "whalePts");
            // A null entry or null point is treated as 0.0 before rounding, so the row then shows
            // "0".
            Double point = (pointRanking == null ? null : pointRanking.getPoint());
            double round = ViewInflater.round(point == null ? 0.0 : point.doubleValue(), 2, 4);
            // The "#" digits drop trailing zeros and the comma groups thousands using the default
            // locale's symbols, so 1234.5 shows as "1,234.5" and 1000.0 as "1,000".
            DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
            String format = decimalFormat.format(round);
            Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"#,###.##\").format(decimal)");
            whalePts.setText(format);
            ImageView liveStatus = (ImageView) holderL1.findViewById(R.id.liveStatus);
            Intrinsics.checkNotNullExpressionValue(liveStatus, "liveStatus");
            // The live-status icon is always hidden in this list.
            liveStatus.setVisibility(View.GONE);
            // A new loader is built on each bind. Its options are filled with the URL, a circular
            // crop, a placeholder resource and the target view before load() runs.
            ImageLoader imageLoader = new ImageLoader(holderL1.containerView.getContext());
            String imageUrl = pointRanking == null ? null : pointRanking.getImageUrl();
            ImageLoadOptions imageLoadOptions = imageLoader.options;
            imageLoadOptions.fileUrl = imageUrl;
            imageLoadOptions.circle = true;
            imageLoadOptions.placeholderResId = R.mipmap.placeholder_user;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holderL1.findViewById(R.id.avatar);
            imageLoader.options.view = simpleDraweeView;
            imageLoader.load();
            // Switches on the adapter position, not on the bound item, so the top-three styling
            // follows the slot in the list.
            switch (holderL1.getAdapterPosition()) {
                case 0:
                    ((ImageView) holderL1.findViewById(R.id.avatarBg)).setImageDrawable(holderL1.containerView.getContext().getDrawable(R.drawable.ic_ranking_first));
                    ((TextView) holderL1.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#34A7AA"));
                    break;
                case 1:
                    ((ImageView) holderL1.findViewById(R.id.avatarBg)).setImageDrawable(holderL1.containerView.getContext().getDrawable(R.drawable.ic_ranking_second));
                    ((TextView) holderL1.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#34A7AA"));
                    break;
                case 2:
                    ((ImageView) holderL1.findViewById(R.id.avatarBg)).setImageDrawable(holderL1.containerView.getContext().getDrawable(R.drawable.ic_ranking_third));
                    ((TextView) holderL1.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#34A7AA"));
                    break;
                // Holders are recycled, so the background and text color must be reset here.
                // Otherwise a holder that once showed a top-three row would keep that artwork and
                // accent color at a lower rank.
                default:
                    // applies to all positions except 0, 1, 2
                    ((ImageView) holderL1.findViewById(R.id.avatarBg)).setImageResource(0);
                    ((TextView) holderL1.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#FFFFFF"));
                    break;
            }
        } else if (viewType == loadingViewCount) {
            ProgressViewHolder holderL1 = holder instanceof ProgressViewHolder ? (ProgressViewHolder) holder : null;
            if (holderL1 == null) return;
        }
    }

    /**
     * Type 0 inflates item_popular_list_first into a HolderSix; every other type, including
     * loadingViewCount, gets a ProgressViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holderL1;
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            holderL1 = new HolderSix(ViewInflater.inflate(parent, R.layout.item_popular_list_first, parent, false, "LayoutInflater.from(pare\u2026ist_first, parent, false)"));
            holderL1 = (HolderSix) holderL1;
        } else {
            holderL1 = ProgressViewHolder.create(parent);
        }
        return holderL1;
    }
}
