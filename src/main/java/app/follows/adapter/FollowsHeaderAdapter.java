/*
 * Feeds a list of followed users. Each row loads a round avatar, shows or hides a live indicator
 * and displays the username, and a tap goes to a ViewClickHandler built with the row's
 * SearchResult and avatarListener. Position 0 uses its own layout and holder class, other rows use
 * the regular child layout, and while the network state is LOADING one progress row is appended
 * after the items. getItemCount, getItemViewType and onCreateViewHolder agree on these three
 * types, and onBindViewHolder dispatches on the same codes.
 */
package app.follows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import l2.b.a.n.paging.PagedAdapter;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.live.followslive.holder.PlaceholderViewHolder;
import app.live.followslive.holder.SkeletonViewHolder;
import app.ui.callback.StringCallback;
import app.ui.viewholder.ProgressHorizontalViewHolder;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.Objects;

import unnamed.ViewClickHandler;

public final class FollowsHeaderAdapter extends PagedAdapter<SearchResult> {

    /**
     * Read at each bind and handed to that row's click handler.
     */
    public StringCallback avatarListener;

    public FollowsHeaderAdapter(StringCallback onFollowsAvatarListener) {
        this.avatarListener = onFollowsAvatarListener;
    }

    /**
     * Type codes: 0 is a regular row, 1 the trailing progress row, and 2 the first row.
     */
    public final int loadingViewType = 1;

    public final int headerViewType = 2;

    @Override
    public int getItemViewType (int position) {
        // The loading check comes first, so with an empty list during LOADING the only row,
        // position 0, is the progress row rather than the first-row layout.
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            return loadingViewType;
        }

        if (position == 0) return headerViewType;

        return 0;
    }

    @Override
    public int getItemCount() {
        // The super count covers the loaded items. One is added only while LOADING, so the
        // progress row has a slot; a null state counts as not loading.
        int count = super.getItemCount();
        boolean hasExtraRow = false;
        NetworkState state = this.networkState;
        if (state != null) {
            hasExtraRow = Objects.equals(state, NetworkState.Companion.getLOADING());
        }
        return count + (hasExtraRow ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Both item types bind the same data. They differ only in holder class and in the first
        // integer given to ViewClickHandler.
        switch(getItemViewType(position)) {
            case 0:
                // A mismatched holder yields null, and the row is skipped instead of failing a
                // cast.
                SkeletonViewHolder h0 = holder instanceof SkeletonViewHolder ? (SkeletonViewHolder) holder : null;
                if (h0 != null) {
                    SearchResult result = items.get(position);
                    StringCallback listener = this.avatarListener;

                    Context context = h0.containerView.getContext();
                    // A new ImageLoader is built on every bind, and its URL, circle crop,
                    // placeholder and target view are all set before load() is called.
                    ImageLoader imageLoader = new ImageLoader(context);
                    String profilePicUrl = null;
                    if (result != null) {
                        profilePicUrl = result.getProfilePicUrl();
                    }
                    ImageLoadOptions options = imageLoader.options;
                    options.fileUrl = profilePicUrl;
                    options.circle = true;
                    options.placeholderResId = R.mipmap.placeholder_user;
                    SimpleDraweeView avatar = (SimpleDraweeView) h0.findChildView(R.id.avatar);
                    imageLoader.options.view = avatar;
                    imageLoader.load();

                    ImageView isLiveBackground;
                    // When result or its onLive flag is null, the indicator's visibility is left
                    // untouched, so a recycled row keeps whatever state it last had.
                    if (result != null) {
                        Boolean onLive = result.getOnLive();
                        if (onLive != null) {
                            if (onLive) {
                                isLiveBackground = (ImageView) h0.findChildView(R.id.isLiveBackground);
                                isLiveBackground.setVisibility(View.VISIBLE);
                            } else {
                                isLiveBackground = (ImageView) h0.findChildView(R.id.isLiveBackground);
                                isLiveBackground.setVisibility(View.GONE);
                            }
                        }
                    }

                    TextView name = (TextView) h0.findChildView(R.id.name);
                    // A null result or null username shows as an empty name.
                    String nameText = "";
                    if (result != null) {
                        String username = result.getUsername();
                        if (username != null) {
                            nameText = username;
                        }
                    }
                    name.setText(nameText);

                    // Each bind sets a new click listener, tying the tap to the item now at this
                    // position.
                    h0.containerView.setOnClickListener(new ViewClickHandler(0, listener, result));
                }
                break;
            case 1:
                ProgressHorizontalViewHolder h1 = holder instanceof ProgressHorizontalViewHolder ? (ProgressHorizontalViewHolder) holder : null;
                break;
            case 2:
                PlaceholderViewHolder h2 = holder instanceof PlaceholderViewHolder ? (PlaceholderViewHolder) holder : null;
                if (h2 != null) {
                    SearchResult result = items.get(position);
                    StringCallback listener = this.avatarListener;

                    Context context = h2.containerView.getContext();
                    ImageLoader imageLoader = new ImageLoader(context);
                    String profilePicUrl = null;
                    if (result != null) {
                        profilePicUrl = result.getProfilePicUrl();
                    }
                    ImageLoadOptions options = imageLoader.options;
                    options.fileUrl = profilePicUrl;
                    options.circle = true;
                    options.placeholderResId = R.mipmap.placeholder_user;
                    SimpleDraweeView avatar = (SimpleDraweeView) h2.findChildView(R.id.avatar);
                    imageLoader.options.view = avatar;
                    imageLoader.load();

                    ImageView isLiveBackground;
                    if (result != null) {
                        Boolean onLive = result.getOnLive();
                        if (onLive != null) {
                            if (onLive ) {
                                isLiveBackground = (ImageView) h2.findChildView(R.id.isLiveBackground);
                                isLiveBackground.setVisibility(View.VISIBLE);
                            } else {
                                isLiveBackground = (ImageView) h2.findChildView(R.id.isLiveBackground);
                                isLiveBackground.setVisibility(View.GONE);
                            }
                        }
                    }

                    TextView names = (TextView) h2.findChildView(R.id.name);
                    String nameText = "";
                    if (result != null) {
                        String username = result.getUsername();
                        if (username != null) {
                            nameText = username;
                        }
                    }
                    names.setText(nameText);

                    // The first row passes 1 where the other rows pass 0.
                    h2.containerView.setOnClickListener(new ViewClickHandler(1, listener, result));

                }
                break;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 and headerViewType, which includes loadingViewType, falls through
        // to the progress holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_follows_header_child, parent, false);
            return new SkeletonViewHolder(view);
        } else if (viewType == this.headerViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_follows_header_first_child, parent, false);
            return new PlaceholderViewHolder(view);
        } else {
            return ProgressHorizontalViewHolder.create(parent);
        }
    }
}
