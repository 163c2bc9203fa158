/*
 * Binds a ranked list of fans into a RecyclerView, with one trailing progress row while a page is
 * loading. getItemViewType picks the row type from the inherited networkState and the position.
 * onCreateViewHolder builds a HolderFour from the fan layout for type 0, or a ProgressViewHolder
 * for anything else. onBindViewHolder fills the fan row from the inherited items list: its
 * one-based rank, name, id, intimacy, level badge, circular avatar and an optional fans badge. The
 * first three ranks also get a medal background and the highlight text colour.
 */
package app.ranking.fans;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.FansData;
import com.dravavel.whalelivestream.widget.LegionFansBadgeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.live.ui.LoadingAdapter;
import app.image.ImageLoader;
import app.ui.holder.HolderFour;
import app.ui.viewholder.ProgressViewHolder;

import app.support.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

public final class FansAdapter extends LoadingAdapter<FansData> {

  /**
   * Returns loadingViewCount only for position getItemCount() - 1, and only while networkState equals
   * LOADING. Every other case returns 0, which onBindViewHolder and onCreateViewHolder treat as a fan row.
   */
  @Override
  public int getItemViewType(int position) {
    // For example, if getItemCount() returns 11 while loading, position 10 gets the progress type
    // and positions 0 to 9 stay fan rows.
    return Intrinsics.areEqual(this.networkState, NetworkState.Companion.getLOADING())
           && position == getItemCount() - 1 ? loadingViewCount : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    super.onBindViewHolder(viewHolder, position);
    // The type is worked out again from the position, so it must stay in step with getItemViewType.
    int itemType = getItemViewType(position);
    if (itemType == 0) {
      // A holder of any other class turns into null here, so the whole fan block is skipped
      // instead of throwing a ClassCastException.
      HolderFour fansHolder = (HolderFour) (!(viewHolder instanceof HolderFour) ? null : viewHolder);
      if (fansHolder != null) {
        // The item may be null; each read below checks data first and passes null on instead of
        // throwing.
        FansData data = this.items.get(position);
        TextView positionTv = (TextView) fansHolder.findViewById(R.id.positionTv);
        Intrinsics.checkNotNullExpressionValue(positionTv, "positionTv");
        // The label is one-based: a getAdapterPosition() of 0 shows "1".
        positionTv.setText(String.valueOf(fansHolder.getAdapterPosition() + 1));
        TextView fansName = (TextView) fansHolder.findViewById(R.id.fansName);
        Intrinsics.checkNotNullExpressionValue(fansName, "fansName");
        fansName.setText(data != null ? data.getProfileName() : null);
        TextView fansID = (TextView) fansHolder.findViewById(R.id.fansID);
        Intrinsics.checkNotNullExpressionValue(fansID, "fansID");
        fansID.setText(
            fansHolder.containerView.getContext()
                .getString(R.string.whalelive_id_value, data != null ? data.getWhaleliveId() : null));
        TextView intimacy = (TextView) fansHolder.findViewById(R.id.intimacy);
        Intrinsics.checkNotNullExpressionValue(intimacy, "intimacy");
        intimacy.setText(
            fansHolder.containerView.getContext()
                .getString(R.string.intimacy, String.valueOf(data != null ? data.getIntimacyValue() : null)));
        // A null level URL is swapped for an empty string, so setImageURI always gets a string.
        String levelUrl = data != null ? data.getLevelUrl() : null;
        ((SimpleDraweeView) fansHolder.findViewById(R.id.lvBadge)).setImageURI(
            levelUrl != null ? levelUrl : "");
        Context context = fansHolder.containerView.getContext();
        // A new loader is built for each bind, and its options (URL, circle crop, placeholder
        // resource, target view) are all set before load() is called.
        ImageLoader imageLoader = new ImageLoader(context);
        imageLoader.options.fileUrl = data != null ? data.getProfilePicUrl() : null;
        imageLoader.options.circle = true;
        imageLoader.options.placeholderResId = R.mipmap.placeholder_user;
        imageLoader.options.view = (SimpleDraweeView) fansHolder.findViewById(R.id.avatar);
        imageLoader.load();
        // the badge is only shown when both its icon and its name are present
        String fansBadgeUrl = data != null ? data.getFansBadgeUrl() : null;
        // The name is read only when the URL is non-empty. A null or empty URL leaves
        // fansBadgeName null, so the else branch hides the badge even if a name exists.
        String fansBadgeName = fansBadgeUrl != null && fansBadgeUrl.length() != 0 ? data.getFansBadgeName() : null;
        if (fansBadgeName != null && fansBadgeName.length() != 0) {
          LegionFansBadgeView badgeView = (LegionFansBadgeView) fansHolder.findViewById(R.id.badgeView);
          Intrinsics.checkNotNullExpressionValue(badgeView, "badgeView");
          badgeView.setVisibility(View.VISIBLE);
          ((LegionFansBadgeView) fansHolder.findViewById(R.id.badgeView)).setIcon(
              data != null ? data.getFansBadgeUrl() : null);
          ((LegionFansBadgeView) fansHolder.findViewById(R.id.badgeView)).setText(
              data != null ? data.getFansBadgeName() : null);
          ((LegionFansBadgeView) fansHolder.findViewById(R.id.badgeView)).setTextColor(
              data != null ? data.getFansBadgeTextCode() : null);
          ((LegionFansBadgeView) fansHolder.findViewById(R.id.badgeView)).setTextSize(12.0f);
        } else {
          // RecyclerView reuses holders, so the badge must be hidden explicitly here; without
          // this, a row without a badge could keep one from an earlier bind.
          LegionFansBadgeView badgeView2 = (LegionFansBadgeView) fansHolder.findViewById(R.id.badgeView);
          Intrinsics.checkNotNullExpressionValue(badgeView2, "badgeView");
          badgeView2.setVisibility(View.GONE);
        }
        // Ranks go by getAdapterPosition(): 0, 1 and 2 get the first, second and third medal
        // drawables and the shared highlight colour. Every other position clears the background
        // with resource 0 and sets white text, which undoes a medal left on a reused holder.
        switch (fansHolder.getAdapterPosition()) {
          case 0:
            ((ImageView) fansHolder.findViewById(R.id.avatarBg)).setImageDrawable(
                fansHolder.containerView.getContext().getDrawable(R.drawable.ic_ranking_first));
            ((TextView) fansHolder.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#34A7AA"));
            break;
          case 1:
            ((ImageView) fansHolder.findViewById(R.id.avatarBg)).setImageDrawable(
                fansHolder.containerView.getContext().getDrawable(R.drawable.ic_ranking_second));
            ((TextView) fansHolder.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#34A7AA"));
            break;
          case 2:
            ((ImageView) fansHolder.findViewById(R.id.avatarBg)).setImageDrawable(
                fansHolder.containerView.getContext().getDrawable(R.drawable.ic_ranking_third));
            ((TextView) fansHolder.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#34A7AA"));
            break;
          default:
            ((ImageView) fansHolder.findViewById(R.id.avatarBg)).setImageResource(0);
            ((TextView) fansHolder.findViewById(R.id.positionTv)).setTextColor(Color.parseColor("#FFFFFF"));
            break;
        }
      }
    } else if (itemType == loadingViewCount) {
      ProgressViewHolder progressHolder = (ProgressViewHolder) (!(viewHolder instanceof ProgressViewHolder) ? null : viewHolder);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Type 0 is the fan row; every other value, loadingViewCount included, falls to a progress
    // holder.
    switch (viewType) {
      case 0:
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching to parent, since RecyclerView adds the holder's
        // view itself.
        HolderFour fansHolder = new HolderFour(ViewInflater.inflate(parent, R.layout.item_top_fans_list, parent, false, "LayoutInflater.from(pare…fans_list, parent, false)"));
        return fansHolder;
      default:
        return ProgressViewHolder.create(parent);
    }
  }
}
