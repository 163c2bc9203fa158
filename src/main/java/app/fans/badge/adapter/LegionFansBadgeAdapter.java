/*
 * Renders a paged list of fan badges, with each row showing whether it is the worn badge, today's
 * and overall intimacy figures, and the badge's name, text colour and icon. Row type 0 is a badge
 * row. While the inherited network state is LOADING, the last position instead gets type
 * loadingViewCount and a progress row. The worn badge is captured in wornBadge the first time a
 * row reporting getWearingBadge() true is bound, and from then on a row is highlighted only if it
 * equals that item.
 */
package app.fans.badge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fans.badge.holder.LegionFansBadgeViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.viewholder.ProgressViewHolder;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.FansBadgeList;
import com.dravavel.whalelivestream.widget.LegionFansBadgeView;
import com.whalemediamy.whalelive.R;

import androidx.core.text.HtmlCompat;

import java.util.Objects;

public final class LegionFansBadgeAdapter extends LoadingAdapter<FansBadgeList> {

    /**
     * Null until a bound row reports it is worn, or until it is assigned from outside. Once it is
     * non-null, rows are compared against it with Objects.equals and their own getWearingBadge()
     * flag is no longer read.
     */
    public FansBadgeList wornBadge;

    @Override
    public int getItemViewType(int position) {
        // Outside LOADING there is no progress row, so every position is a badge row.
        if (!Objects.equals(networkState, NetworkState.Companion.getLOADING())) {
            return 0;
        }
        // Only the final position becomes the progress row. For example, with 10 positions during
        // LOADING, position 9 returns loadingViewCount and positions 0 to 8 return 0.
        if (position == getItemCount() - 1) {
            return loadingViewCount;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // A holder of another class yields null and the row is left unbound instead of failing
            // a cast.
            LegionFansBadgeViewHolder h0 = holder instanceof LegionFansBadgeViewHolder ? (LegionFansBadgeViewHolder) holder : null;
            if (h0 != null) {
                FansBadgeList item = items.get(position);

                // With no worn badge remembered, the item's own flag decides the highlight and a
                // worn item is stored. For example, if rows 0 to 2 bind and row 2 reports true,
                // row 2 is bordered and stored, and later binds match against it.
                if (wornBadge == null) {
                    Boolean wearingBadge = item != null ? item.getWearingBadge() : null;
                    if (Boolean.TRUE.equals(wearingBadge)) {
                        TextView wearingLayout = (TextView) h0.findChildView(R.id.wearingLayout);
                        wearingLayout.setVisibility(View.VISIBLE);
                        h0.containerView.setBackgroundResource(R.drawable.bg_border);

                        wornBadge = item;
                    } else {
                        TextView wearingLayout = (TextView) h0.findChildView(R.id.wearingLayout);
                        wearingLayout.setVisibility(View.GONE);
                        // Resource 0 clears a border left over on a recycled row.
                        h0.containerView.setBackgroundResource(0);
                    }
                } else if (Objects.equals(item, wornBadge)) {
                    TextView wearingLayout = (TextView) h0.findChildView(R.id.wearingLayout);
                    wearingLayout.setVisibility(View.VISIBLE);
                    h0.containerView.setBackgroundResource(R.drawable.bg_border);
                } else {
                    TextView wearingLayout = (TextView) h0.findChildView(R.id.wearingLayout);
                    wearingLayout.setVisibility(View.GONE);
                    h0.containerView.setBackgroundResource(0);
                }

                TextView todayExp = (TextView) h0.findChildView(R.id.todayExp);
                // When item is null the placeholders are formatted with null values. HtmlCompat
                // parses the formatted string so the resource text can carry markup.
                todayExp.setText(HtmlCompat.fromHtml(h0.containerView.getContext().getString(R.string.today_fans_intimacy_value, (item != null ? item.getTodayFansIntimacy() : null), (item != null ? item.getTodayMaxFansIntimacy() : null)), 0));

                TextView currentExp = (TextView) h0.findChildView(R.id.currentExp);
                currentExp.setText(HtmlCompat.fromHtml(h0.containerView.getContext().getString(R.string.lv_fans_intimacy_value, (item != null ? item.getFansLevel() : null), (item != null ? item.getCurrentIntimacy() : null), (item != null ? item.getNextLvlIntimacy() : null)), 0));

                ((LegionFansBadgeView) h0.findChildView(R.id.legionFanBadge)).setTextSize(12.0F);
                ((LegionFansBadgeView) h0.findChildView(R.id.legionFanBadge)).setText(item != null ? item.getFansBadgeName() : null);
                ((LegionFansBadgeView) h0.findChildView(R.id.legionFanBadge)).setTextColor(item != null ? item.getFansBadgeTextCode() : null);
                ((LegionFansBadgeView) h0.findChildView(R.id.legionFanBadge)).setIcon(item != null ? item.getFansBadgeUrl() : null);
            }
        } else if (viewType == loadingViewCount) {
            ProgressViewHolder h1 = holder instanceof ProgressViewHolder ? (ProgressViewHolder) holder : null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the badge row layout; any other type, loadingViewCount included, gets a
        // progress row.
        if (viewType == 0) {
            return new LegionFansBadgeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legion_fan_badge, parent, false));
        } else {
            return ProgressViewHolder.create(parent);
        }
    }
}
