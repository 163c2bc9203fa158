/*
 * Paged list adapter that shows fans: each row has an avatar, a level badge image, a name, a
 * formatted ID and an optional fan badge. It extends LoadingAdapter and reads the inherited items
 * list, networkState and loadingViewCount, so while networkState is LOADING the final position
 * becomes a progress row. getItemViewType picks either 0 or the loading type, onCreateViewHolder
 * inflates the holder for that type, and onBindViewHolder works out the type again before filling
 * the row. A null FansData or null field falls back to an empty URL, null text or a hidden badge.
 */
package app.legion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.legion.holder.FansViewHolder;
import app.live.ui.LoadingAdapter;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.FansData;
import com.dravavel.whalelivestream.widget.LegionFansBadgeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.Objects;

public final class FansAdapter extends LoadingAdapter<FansData> {
    @Override
    public int getItemViewType(int position) {
        // While a page is loading, the last row is the loading indicator
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            return loadingViewCount;
        } else {
            // Every other position is a fan row of type 0, which onCreateViewHolder maps to
            // FansViewHolder.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // The type is recomputed from the position and the current networkState, not read from the
        // holder.
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            // A holder of another class becomes null, so the fan binding is skipped instead of the
            // cast throwing ClassCastException.
            if (!(viewHolder instanceof FansViewHolder)) {
                viewHolder = null;
            }
            FansViewHolder fansViewHolder = (FansViewHolder) viewHolder;
            if (fansViewHolder != null) {
                // Position i indexes items directly; the loading position never gets here because
                // its type is not 0.
                FansData fansData = items.get(i);
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) fansViewHolder.findView(R.id.avatar);
                String profilePicUrl;
                // A null row or a null URL falls back to an empty string, so setImageURI is never
                // given null.
                if (fansData == null || (profilePicUrl = fansData.getProfilePicUrl()) == null) {
                    profilePicUrl = "";
                }
                simpleDraweeView.setImageURI(profilePicUrl);
                SimpleDraweeView lvBadgeView = (SimpleDraweeView) fansViewHolder.findView(R.id.lvBadge);
                String levelUrl;
                if (fansData == null || (levelUrl = fansData.getLevelUrl()) == null) {
                    levelUrl = "";
                }
                lvBadgeView.setImageURI(levelUrl);
                TextView textView = (TextView) fansViewHolder.findView(R.id.fansName);
                // Null text is set as well, so a reused row does not keep an earlier fan's name.
                textView.setText(fansData != null ? fansData.getProfileName() : null);
                TextView textView2 = (TextView) fansViewHolder.findView(R.id.fansID);
                // The ID is passed as the only argument of the R.string.whalelive_id_value format
                // string.
                textView2.setText(fansViewHolder.itemView.getContext().getString(R.string.whalelive_id_value, fansData != null ? fansData.getWhaleliveId() : null));
                // The badge is shown only when it has both an icon and a name
                String fansBadgeUrl = fansData != null ? fansData.getFansBadgeUrl() : null;
                // The length checks treat an empty string like null, so a URL with an empty name
                // still falls through to the hide step below.
                if (fansBadgeUrl != null && fansBadgeUrl.length() != 0) {
                    String fansBadgeName = fansData != null ? fansData.getFansBadgeName() : null;
                    if (fansBadgeName != null && fansBadgeName.length() != 0) {
                        LegionFansBadgeView legionFansBadgeView = (LegionFansBadgeView) fansViewHolder.findView(R.id.badgeView);
                        // 0 is View.VISIBLE; it is set explicitly because a reused row may have
                        // been hidden earlier by the GONE branch.
                        legionFansBadgeView.setVisibility(0);
                        ((LegionFansBadgeView) fansViewHolder.findView(R.id.badgeView)).setText(fansData != null ? fansData.getFansBadgeName() : null);
                        ((LegionFansBadgeView) fansViewHolder.findView(R.id.badgeView)).setTextSize(12.0f);
                        ((LegionFansBadgeView) fansViewHolder.findView(R.id.badgeView)).setTextColor(fansData != null ? fansData.getFansBadgeTextCode() : null);
                        ((LegionFansBadgeView) fansViewHolder.findView(R.id.badgeView)).setIcon(fansData != null ? fansData.getFansBadgeUrl() : null);
                        // Returning here skips the hide step below.
                        return;
                    }
                }
                LegionFansBadgeView legionFansBadgeView = (LegionFansBadgeView) fansViewHolder.findView(R.id.badgeView);
                // 8 is View.GONE; this is reached when fansData is null or when the badge URL or
                // name is null or empty.
                legionFansBadgeView.setVisibility(8);
            }
            return;
        } else if (itemViewType != loadingViewCount) {
            // getItemViewType only returns 0 or the loading type, so this return is only a guard.
            return;
        } else {
            // The loading row has no item data, so nothing is bound to it.
            if (!(viewHolder instanceof ProgressViewHolder)) {
                viewHolder = null;
            }
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets the fan row layout; every other type, including the loading type, gets a
        // ProgressViewHolder.
        if (i == 0) {
            View view = ViewInflater.inflate(viewGroup, R.layout.item_legion_of_fan_list, viewGroup, false, "LayoutInflater.from(pare…_fan_list, parent, false)");
            return new FansViewHolder(view);
        }
        return ProgressViewHolder.create(viewGroup);
    }
}
