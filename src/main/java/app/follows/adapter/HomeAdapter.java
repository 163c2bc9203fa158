/*
 * Feeds a RecyclerView of live channels, with an optional banner carousel at the top and a
 * progress row at the end while loading. getItemViewType picks each row's kind from its position,
 * the network state and the channel's isEmpty flag. onCreateViewHolder inflates the matching
 * holder and onBindViewHolder fills it. The banner header builds a ViewPager2 of BannerFragment
 * pages linked to tab dots. The constructor starts a once-a-second main-thread ticker that hands
 * this adapter to BannerAutoScroller, and disposes it when the fragment's view is destroyed.
 */
package app.follows.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravavel.whalelivestream.enumtype.LiveStreamType;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.Banner;
import com.dravavel.whalelivestream.network.response.BannerCategory;
import com.dravavel.whalelivestream.network.response.Channel;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.live.ui.LifecycleFragmentAdapter;
import app.live.ui.LoadingAdapter;
import app.fragment.BannerFragment;
import app.live.followslive.holder.BannerViewHolder;
import app.live.followslive.holder.EmptyStateViewHolder;
import app.live.followslive.holder.NoLiveFooterViewHolder;
import app.live.followslive.holder.NoOpListener;
import app.live.followslive.holder.PagerPageChangeListener;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ui.callback.ChannelMarker;
import app.ui.viewholder.ProgressViewHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.text.StringsKt;

public final class HomeAdapter extends LoadingAdapter<Channel> {

    /**
     * View-type codes returned by getItemViewType. Type 0 is the regular channel row and the
     * loading row uses the inherited loadingViewCount, so these values must stay distinct from
     * both.
     */
    public final int headerViewType = 2;
    public final int emptyViewType = 3;
    /**
     * Set on each header bind to the bound holder, or to null when the header holder is not a
     * BannerViewHolder.
     */
    public BannerViewHolder bannerHolder;

    public Fragment fragment;
    public ChannelMarker listener;
    /**
     * The current tab's category: a channel row shows its category label only when the channel's
     * category differs from this category's type.
     */
    public BannerCategory category;

    public long lastRefresh;

    /**
     * Must run after the fragment's view exists, because getViewLifecycleOwner throws otherwise.
     * The ticker is tied to the view lifecycle, not the fragment's, so it stops when the view is
     * torn down even if the fragment lives on.
     */
    public HomeAdapter(@NonNull Fragment fragment, @Nullable ChannelMarker listener, @Nullable BannerCategory category) {
        super();
        this.fragment = fragment;
        this.listener = listener;
        this.category = category;

        // Ticks once per second and is handled on the main thread, until the fragment's view is gone
        final Disposable ticker = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerAutoScroller<>(this));
        // Disposing on the view's ON_DESTROY ends the interval subscription, so the scroller is no
        // longer called with this adapter after the view is gone.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ticker.dispose();
                }
            }
        });
    }


    /**
     * The checks run in order: header, then the trailing loading row, then the item's own kind.
     * With a header, LOADING state and getItemCount() of 5, position 0 is the header, 4 is the
     * loading row, and 1 to 3 are channel or empty rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return headerViewType;
        }
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            return loadingViewCount;
        }
        // A null entry gives type 0, the regular channel row.
        Channel channel = items.get(position);
        return (channel != null && channel.isEmpty()) ? emptyViewType : 0;
    }

    /**
     * Recomputes the view type from the position rather than from the holder, then fills either
     * the banner header or a channel row. Empty and loading rows are left as they were created.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == headerViewType) {
            bannerHolder = (viewHolder instanceof BannerViewHolder) ? (BannerViewHolder) viewHolder : null;
            BannerViewHolder bannerViewHolder = bannerHolder;
            if (bannerViewHolder != null) {
                // The header slot holds the banner list itself rather than a Channel, hence the
                // unchecked cast. Anything other than an ArrayList gives null banners and no
                // pages.
                Object any = items.get(position);
                ArrayList<Banner> banners = (ArrayList<Banner>) (any instanceof ArrayList ? any : null);
                Fragment fragment = this.fragment;
                ChannelMarker listener = this.listener;
                bannerViewHolder.banners = banners;
                // A new pager adapter is built on every bind, holding one BannerFragment per
                // banner, each given its Banner under the key param1. It uses the child fragment
                // manager and the fragment's lifecycle, so the pages belong to this fragment.
                LifecycleFragmentAdapter pagerAdapter =
                        new LifecycleFragmentAdapter(fragment.getChildFragmentManager(), fragment.getLifecycle());
                if (banners != null) {
                    for (Banner banner : banners) {
                        Fragment bannerFragment = new BannerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("param1", banner);
                        bannerFragment.setArguments(bundle);
                        pagerAdapter.fragments.add(bannerFragment);
                    }
                }
                // The adapter must be set before the TabLayoutMediator is attached below, because
                // attach requires the pager to already have an adapter.
                ViewPager2 viewPager = (ViewPager2) bannerViewHolder.containerView.findViewById(R.id.viewPager);
                if (viewPager != null) {
                    viewPager.setAdapter(pagerAdapter);
                }
                PagerPageChangeListener pageChangeListener = new PagerPageChangeListener(bannerViewHolder, listener);
                ViewPager2 callbackPager = (ViewPager2) bannerViewHolder.containerView.findViewById(R.id.viewPager);
                if (callbackPager != null) {
                    // The previous page callback is kept in the pager's tag under R.id.viewPager
                    // and unregistered first. Without this, each rebind would stack another
                    // callback that fires on every page change.
                    Object previous = callbackPager.getTag(R.id.viewPager);
                    if (previous instanceof ViewPager2.OnPageChangeCallback) {
                        callbackPager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) previous);
                    }
                    callbackPager.registerOnPageChangeCallback(pageChangeListener);
                    callbackPager.setTag(R.id.viewPager, pageChangeListener);
                }
                ViewPager2 limitPager = (ViewPager2) bannerViewHolder.containerView.findViewById(R.id.viewPager);
                if (limitPager != null) {
                    // The limit equals the banner count so every page stays built; for example, 3
                    // banners give a limit of 3. Null or empty banners fall back to the default.
                    int pageLimit = banners != null ? banners.size() : 0;
                    // ViewPager2 rejects a limit of 0
                    limitPager.setOffscreenPageLimit(pageLimit > 0 ? pageLimit : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
                }
                TabLayout dotView = (TabLayout) bannerViewHolder.containerView.findViewById(R.id.dotView);
                ViewPager2 mediatorPager = (ViewPager2) bannerViewHolder.containerView.findViewById(R.id.viewPager);
                // A new mediator links the dot tabs to the pager on every bind, with NoOpListener
                // as the tab configuration strategy.
                new TabLayoutMediator(dotView, mediatorPager, NoOpListener.INSTANCE).attach();
                // A null list matches neither size test, so the dots stay visible; they also show
                // for 2 or more banners.
                HorizontalScrollView dots = (TabLayout) bannerViewHolder.findChildView(R.id.dotView);
                // Dots are hidden when there are zero or one banners
                dots.setVisibility((banners == null || banners.size() != 1) && (banners == null || banners.size() != 0)
                        ? View.VISIBLE : View.GONE);
            }
        } else if (viewType == 0) {
            // The base class binds first. The cast matches the holder that onCreateViewHolder
            // creates for type 0.
            super.onBindViewHolder(viewHolder, position);
            EmptyStateViewHolder itemHolder = (viewHolder instanceof EmptyStateViewHolder) ? (EmptyStateViewHolder) viewHolder : null;
            if (itemHolder != null) {
                Channel channel = items.get(position);
                BannerCategory category = this.category;
                Context context = itemHolder.containerView.getContext();
                String title = channel != null ? channel.getTitle() : null;
                // Both branches set visibility, so a recycled row never keeps the previous
                // channel's state. A null or empty title hides the title view.
                if (title == null || title.length() == 0) {
                    TextView liveTitle = (TextView) itemHolder.findCachedViewById(R.id.liveTitle);
                    liveTitle.setVisibility(View.GONE);
                } else {
                    TextView liveTitle = (TextView) itemHolder.findCachedViewById(R.id.liveTitle);
                    liveTitle.setVisibility(View.VISIBLE);
                    TextView liveTitleText = (TextView) itemHolder.findCachedViewById(R.id.liveTitle);
                    liveTitleText.setText(channel != null ? channel.getTitle() : null);
                }
                TextView name = (TextView) itemHolder.findCachedViewById(R.id.name);
                name.setText(channel != null ? channel.getProfileName() : null);
                // The category label is only shown when it differs from the current tab
                if (!Objects.equals(category != null ? category.getType() : null, channel != null ? channel.getCategory() : null)) {
                    TextView liveCategory = (TextView) itemHolder.findCachedViewById(R.id.liveCategory);
                    liveCategory.setVisibility(View.VISIBLE);
                } else {
                    TextView liveCategory = (TextView) itemHolder.findCachedViewById(R.id.liveCategory);
                    liveCategory.setVisibility(View.GONE);
                }
                // The text is set regardless of visibility, so a hidden label still carries the
                // localized category.
                TextView liveCategory = (TextView) itemHolder.findCachedViewById(R.id.liveCategory);
                liveCategory.setText(channel != null ? channel.getLocalizeCategory() : null);
                // The accumulated view count is passed as text into the param_views string; for
                // example, 120 becomes the argument "120".
                TextView viewCount = (TextView) itemHolder.findCachedViewById(R.id.viewCount);
                viewCount.setText(channel != null ? context.getString(R.string.param_views,
                        String.valueOf(channel.getAccumulateView())) : null);
                // A new ImageLoader is created on each bind and configured through its options
                // before load is called.
                ImageLoader imageLoader = new ImageLoader(context);
                String coverUrl = channel != null ? channel.getCoverUrl() : null;
                // Falls back to the avatar when there is no cover
                String imageUrl;
                // isBlank treats a whitespace-only cover as missing, so a cover of spaces also
                // falls back to the avatar.
                if (coverUrl != null && !StringsKt.isBlank(coverUrl)) {
                    imageUrl = channel != null ? channel.getCoverUrl() : null;
                } else if (channel != null) {
                    imageUrl = channel.getAvatarUrl();
                } else {
                    imageUrl = null;
                }
                ImageLoadOptions options = imageLoader.options;
                options.fileUrl = imageUrl;
                options.placeholderResId = R.mipmap.placeholder_logo;
                options.overlayScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                imageLoader.options.view = (SimpleDraweeView) itemHolder.findCachedViewById(R.id.image);
                imageLoader.load();
                // Only an explicit TRUE shows the private icon. Null or false clears the left
                // drawable, so a recycled row loses it.
                if (Objects.equals(channel != null ? channel.getPrivateLive() : null, Boolean.TRUE)) {
                    ((TextView) itemHolder.findCachedViewById(R.id.liveIcon))
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_private_live, 0, 0, 0);
                } else {
                    ((TextView) itemHolder.findCachedViewById(R.id.liveIcon)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                TextView liveIcon = (TextView) itemHolder.findCachedViewById(R.id.liveIcon);
                // The stream type is compared with PK first, then LINK; anything else, including
                // null, shows the plain live label. Every branch sets both the text and the
                // background.
                Object liveStreamType = channel != null ? channel.getLiveStreamType() : null;
                int background;
                if (Objects.equals(liveStreamType, LiveStreamType.PK.getValue())) {
                    TextView pkIcon = (TextView) itemHolder.findCachedViewById(R.id.liveIcon);
                    pkIcon.setText("PK");
                    background = R.drawable.bg_gradient_radius_pk;
                } else {
                    boolean isLink = Objects.equals(liveStreamType, LiveStreamType.LINK.getValue());
                    TextView typeIcon = (TextView) itemHolder.findCachedViewById(R.id.liveIcon);
                    if (isLink) {
                        typeIcon.setText(R.string.link);
                        background = R.drawable.bg_gradient_radius_link;
                    } else {
                        typeIcon.setText(R.string.live);
                        background = R.drawable.bg_gradient_radius;
                    }
                }
                liveIcon.setBackgroundResource(background);
            }
        } else if (viewType != emptyViewType && viewType == loadingViewCount) {
            ProgressViewHolder progressHolder = (viewHolder instanceof ProgressViewHolder) ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0, header or empty, including the loading type, gets a progress
        // holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            return new EmptyStateViewHolder(view);
        }
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_banner_header, parent, false);
            return new BannerViewHolder(view);
        }
        return (viewType == emptyViewType) ? NoLiveFooterViewHolder.create(parent) :
                ProgressViewHolder.create(parent);
    }
}
