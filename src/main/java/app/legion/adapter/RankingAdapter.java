/*
 * Shows a paged list of point rankings in a RecyclerView, with one extra progress row at the end
 * while the inherited network state is LOADING. getItemCount and getItemViewType agree on that
 * extra row. onCreateViewHolder builds a RankingViewHolder or a ProgressViewHolder from the view
 * type, and onBindViewHolder fills ranking rows from the inherited items list. Every bound row,
 * the progress row included, gets throttled click and long-click handlers built from its position
 * and this adapter.
 */
package app.legion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import l2.b.a.n.paging.SimplePagedAdapter;
import whale.board.holder.RankingViewHolder;
import app.ui.callback.AppUtils;
import app.ui.viewholder.ProgressViewHolder;
import app.support.ViewInflater;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ItemClickHandler;

public final class RankingAdapter extends SimplePagedAdapter<PointRanking> {

    /**
     * Stays null until setOnItemClickListener is called.
     */
    public Function1<? super Integer, Unit> onItemClickListener;
    /**
     * View type of the trailing progress row. Ranking rows use 0, so this value must stay
     * different from 0 or the two kinds of row would share one type.
     */
    public final int loadingViewType;

    public RankingAdapter() {
        loadingViewType = 1;
    }

    @Override
    public int getItemCount() {
        // Worked case: 20 items while LOADING gives 21 rows, with the last one (index 20) as the
        // progress row. Any other state, null included, gives 20.
        NetworkState networkState = this.networkState;
        // one extra row for the loading indicator
        return items.size() + (networkState != null && Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position while LOADING gets the progress type. With 21 rows, positions 0
        // to 19 return 0 and position 20 returns 1.
        return (Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) ? loadingViewType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
        AppUtils.setOnThrottledClickListener(view, new ItemClickHandler(3, position, this));
        View view2 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "viewHolder.itemView");
        AppUtils.setOnThrottledLongClickListener(view2, new ItemClickHandler(4, position, this));
        // The view type decides whether position is a valid index into items. The progress row's
        // position equals items.size(), so it must not reach items.get.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            RankingViewHolder rankingViewHolder = (RankingViewHolder) (viewHolder instanceof RankingViewHolder ? viewHolder : null);
            if (rankingViewHolder != null) {

                PointRanking ranking = items.get(position);

                TextView positionTv = (TextView) rankingViewHolder.findView(R.id.positionTv);
                Intrinsics.checkNotNullExpressionValue(positionTv, "positionTv");
                // displayed rank is the holder position plus 4
                positionTv.setText(String.valueOf(rankingViewHolder.getAdapterPosition() + 4));

                SimpleDraweeView avatar = (SimpleDraweeView) rankingViewHolder.findView(R.id.avatar);
                avatar.setImageURI(ranking != null ? ranking.getImageUrl() : null);

                TextView name = (TextView) rankingViewHolder.findView(R.id.name);
                Intrinsics.checkNotNullExpressionValue(name, "name");
                name.setText(ranking != null ? ranking.getProfileName() : null);

                TextView points = (TextView) rankingViewHolder.findView(R.id.points);
                Intrinsics.checkNotNullExpressionValue(points, "points");
                Double point = ranking != null ? ranking.getPoint() : null;
                // A missing point value counts as 0 before rounding, so the text shows "0" instead
                // of failing.
                double d = ViewInflater.round(point != null ? point.doubleValue() : 0d, 2, 4);
                // The pattern groups thousands and keeps at most two decimals, dropping trailing
                // zeros: 1234.5 becomes "1,234.5" and 7.0 becomes "7". Separators follow the
                // default locale.
                String format = new DecimalFormat("#,###.##").format(d);
                Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"#,###.##\").format(decimal)");
                points.setText(format);

                TextView isLive = (TextView) rankingViewHolder.findView(R.id.isLive);
                Intrinsics.checkNotNullExpressionValue(isLive, "isLive");
                // The live badge shows only when onLive is exactly true; false or null removes it
                // from layout.
                isLive.setVisibility(Intrinsics.areEqual(ranking != null ? ranking.getOnLive() : null, true) ? View.VISIBLE : View.GONE);

                ImageView addbtn = (ImageView) rankingViewHolder.findView(R.id.addbtn);
                Intrinsics.checkNotNullExpressionValue(addbtn, "addbtn");
                // INVISIBLE keeps the button's space for followed users. A null following flag
                // leaves the button visible.
                addbtn.setVisibility(Intrinsics.areEqual(ranking != null ? ranking.getFollowing() : null, true) ? View.INVISIBLE : View.VISIBLE);

            }

        } else if (itemViewType == loadingViewType) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) (viewHolder instanceof ProgressViewHolder ? viewHolder : null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Any view type other than 0, not just loadingViewType, yields a progress holder.
        return viewType == 0 ? new RankingViewHolder(ViewInflater.inflate(parent, R.layout.item_whaleboard_ranking, parent, false, "LayoutInflater.from(pare\u2026d_ranking, parent, false)")) : ProgressViewHolder.create(parent);
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        onItemClickListener = listener;
    }
}
