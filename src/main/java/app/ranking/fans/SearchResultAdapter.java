/*
 * Shows user search results; each row has an avatar, a username, an id line and a follow button
 * whose look depends on whether the result is already followed. While the base adapter's
 * networkState is LOADING, the last position becomes a loading row of type loadingViewCount built
 * as a ProgressViewHolder. For type-0 rows, the bind compares the result's member id with the
 * member id of a profile read from the stored "KEY_PROFILE_COVER" preference, and hides the follow
 * button when they match. The parsed profile is cached in the shared UserSession.cachedProfile
 * field. Taps on the follow button go to the listener given to the constructor.
 */
package app.ranking.fans;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.live.ui.LoadingAdapter;
import app.media.UserSession;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import app.ui.holder.HolderOne;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AddressItemClickHandler;

public final class SearchResultAdapter extends LoadingAdapter<SearchResult> {
    /**
     * Checked for null in the constructor and again on every type-0 bind, so setting it to null
     * later makes the next such bind throw.
     */
    public ItemSelectionCallback<SearchResult> listener;

    /**
     * Type 0 unless the state is LOADING and the position is the last counted one, which then
     * becomes the loading row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (!Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) || position != getItemCount() - 1)
            viewType = 0;
        else
            viewType = loadingViewCount;
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, position);
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            HolderOne holderL1 = viewHolder instanceof HolderOne ? (HolderOne) viewHolder : null;
            if (holderL1 == null) return;
            SearchResult searchResult = items.get(position);
            ItemSelectionCallback<SearchResult> listener = this.listener;
            Intrinsics.checkNotNullParameter(listener, "listener");
            ((SimpleDraweeView) holderL1.findViewById(R.id.avatar)).setImageURI(searchResult == null ? null : searchResult.getProfilePicUrl());
            TextView name = (TextView) holderL1.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(name, "name");
            name.setText(searchResult == null ? null : searchResult.getUsername());
            TextView whaleliveId = (TextView) holderL1.findViewById(R.id.whaleliveId);
            Intrinsics.checkNotNullExpressionValue(whaleliveId, "whaleliveId");
            // The id is inserted into the whalelive_id_value format string; a null entry passes
            // null as the argument.
            whaleliveId.setText(holderL1.containerView.getContext().getString(R.string.whalelive_id_value, searchResult == null ? null : searchResult.getWhaleliveId()));
            String cover = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
            ProfileCover profileCover;
            // An empty or missing preference gives no profile, so the comparison below uses null
            // on that side.
            if (TextUtils.isEmpty(cover)) {
                profileCover = null;
            } else {
                // parse the stored profile only once and reuse it afterwards
                if (UserSession.cachedProfile == null) {
                    // The parsed profile is kept in UserSession.cachedProfile and reused on every
                    // later bind. A change to the stored preference is not seen while that field
                    // stays set.
                    UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(cover, ProfileCover.class);
                }
                profileCover = UserSession.cachedProfile;
            }
            // Uses areEqual, so two null member ids count as equal: when no profile is stored, an
            // entry without a member id also hides the button.
            if (Intrinsics.areEqual(searchResult == null ? null : searchResult.getMemberId(), profileCover == null ? null : profileCover.getMemberId())) {
                TextView follow = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow, "follow");
                follow.setVisibility(View.GONE);
            } else {
                TextView follow = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow, "follow");
                follow.setVisibility(View.VISIBLE);
            }
            int paddingPx;
            // Only Boolean.TRUE picks the followed look; false or null picks the follow look. Each
            // branch sets the icon, text color, background, text and padding, so a recycled holder
            // never keeps the other state's styling.
            if (Intrinsics.areEqual(searchResult == null ? null : searchResult.getFollowing(), Boolean.TRUE)) {
                ((TextView) holderL1.findViewById(R.id.follow)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_tick, 0, 0, 0);
                ((TextView) holderL1.findViewById(R.id.follow)).setTextColor(ContextCompat.getColor(holderL1.containerView.getContext(), R.color.colorPrimary));
                TextView follow = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow, "follow");
                follow.setBackground(holderL1.containerView.getContext().getDrawable(R.drawable.btn_negative_selector));
                TextView follow1 = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow1, "follow");
                follow1.setText(holderL1.containerView.getContext().getString(R.string.following));
                // In dp; converted to pixels below and applied to all four sides.
                paddingPx = 10;
            } else {
                ((TextView) holderL1.findViewById(R.id.follow)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                ((TextView) holderL1.findViewById(R.id.follow)).setTextColor(ContextCompat.getColor(holderL1.containerView.getContext(), android.R.color.white));
                TextView follow = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow, "follow");
                follow.setBackground(holderL1.containerView.getContext().getDrawable(R.drawable.bg_green_radius_4));
                TextView follow1 = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow1, "follow");
                follow1.setText(holderL1.containerView.getContext().getString(R.string.follow));
                paddingPx = 6;
            }
            int padding = AppUtils.dpToPxRounded(paddingPx, holderL1.containerView.getContext());
            TextView follow0 = (TextView) holderL1.findViewById(R.id.follow);
            Intrinsics.checkNotNullExpressionValue(follow0, "follow");
            follow0.setPadding(padding, padding, padding, padding);
            TextView follow1 = (TextView) holderL1.findViewById(R.id.follow);
            Intrinsics.checkNotNullExpressionValue(follow1, "follow");
            // The handler gets the holder, the listener and the entry bound now, so a recycled row
            // reports its current result.
            AppUtils.setOnThrottledClickListener(follow1, new AddressItemClickHandler(4, holderL1, listener, searchResult));
        } else if (viewType == loadingViewCount) {
            ProgressViewHolder holderL1 = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
            if (holderL1 == null) return;
        }
    }

    /**
     * Type 0 inflates item_search_result into a HolderOne; every other type gets a
     * ProgressViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holderL1;
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            holderL1 = new HolderOne(ViewInflater.inflate(parent, R.layout.item_search_result, parent, false, "LayoutInflater.from(pare\u2026ch_result, parent, false)"));
            holderL1 = (HolderOne) holderL1;
        } else
            holderL1 = ProgressViewHolder.create(parent);
        return holderL1;
    }

    /**
     * Throws on a null listener, so a new adapter always starts with one.
     */
    public SearchResultAdapter(ItemSelectionCallback<SearchResult> listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
