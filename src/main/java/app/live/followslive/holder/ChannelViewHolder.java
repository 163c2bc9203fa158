/*
 * Binds one followed channel into a list row: title, profile name, view count, cover image and a
 * badge whose text and background depend on the stream type. It then wires a tap to open the
 * player and a throttled long press. Child views come from an id-keyed cache that fills on first
 * lookup. Every field tolerates a null channel and falls back to null text and a null image URL.
 */
package app.live.followslive.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.LiveStreamType;
import com.dravavel.whalelivestream.network.response.Channel;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.ui.callback.AppUtils;
import app.ui.callback.EmptyMarkerCallback;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ItemClickHandler;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public HashMap _$_findViewCache;
    public final View containerView;

    public ChannelViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * Returns the cached child for an id and searches under the root view on a miss; a null result
     * is stored but still triggers a fresh search next time.
     */
    public View findChildView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public View getContainerView() {
        return this.containerView;
    }

    /**
     * i is the row's adapter position and goes to both click handlers; the callback is passed
     * through unchanged.
     */
    public final void bind(Channel channel, int i, EmptyMarkerCallback emptyMarkerCallback) {
        String str = null;
        String title = channel != null ? channel.getTitle() : null;
        // A null or empty title hides the title view with GONE (8) so it takes no space; otherwise
        // the view is made VISIBLE (0) and filled.
        if (title == null || title.length() == 0) {
            TextView textView = (TextView) findChildView(R.id.liveTitle);
            textView.setVisibility(8);
        } else {
            TextView textView2 = (TextView) findChildView(R.id.liveTitle);
            textView2.setVisibility(0);
            TextView textView3 = (TextView) findChildView(R.id.liveTitle);
            textView3.setText(channel != null ? channel.getTitle() : null);
        }
        TextView textView4 = (TextView) findChildView(R.id.name);
        textView4.setText(channel != null ? channel.getProfileName() : null);
        TextView textView5 = (TextView) findChildView(R.id.viewCount);
        // The count is formatted through a one-argument string resource; for example, 1200
        // accumulated views fills that template with "1200".
        textView5.setText(channel != null ? getContainerView().getContext().getString(R.string.param_views, String.valueOf(channel.getAccumulateView())) : null);
        Context context = getContainerView().getContext();
        // A new loader is built on each bind; its options are set field by field and take effect
        // only when load is called.
        ImageLoader imageLoader = new ImageLoader(context);
        String coverUrl = channel != null ? channel.getCoverUrl() : null;
        // Falls back to the avatar when the channel has no cover image.
        imageLoader.options.fileUrl = (coverUrl == null || StringsKt.isBlank(coverUrl)) ? (channel != null ? channel.getAvatarUrl() : null) : (channel != null ? channel.getCoverUrl() : null);
        imageLoader.options.placeholderResId = R.mipmap.placeholder_logo;
        ImageLoadOptions options = imageLoader.options;
        ScalingUtils.ScaleType imageScaleType = ScalingUtils.ScaleType.FIT_CENTER;
        options.overlayScaleType = imageScaleType;
        SimpleDraweeView imageView = (SimpleDraweeView) findChildView(R.id.image);
        imageLoader.options.view = imageView;
        imageLoader.load();
        // areEqual treats a null private flag like false, so only an explicit TRUE puts the
        // private icon at the start of the badge; otherwise any earlier icon is cleared, which
        // matters when the row is reused.
        if (Intrinsics.areEqual(channel != null ? channel.getPrivateLive() : null, Boolean.TRUE)) {
            ((TextView) findChildView(R.id.liveIcon)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_private_live, 0, 0, 0);
        } else {
            ((TextView) findChildView(R.id.liveIcon)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        TextView textView6 = (TextView) findChildView(R.id.liveIcon);
        if (channel != null) {
            str = channel.getLiveStreamType();
        }
        // The default live background is replaced only for PK or link streams; a null or unknown
        // type keeps it and shows the live label.
        int i2 = R.drawable.bg_gradient_radius;
        if (Intrinsics.areEqual(str, LiveStreamType.PK.getValue())) {
            TextView textView7 = (TextView) findChildView(R.id.liveIcon);
            textView7.setText("PK");
            i2 = R.drawable.bg_gradient_radius_pk;
        } else if (Intrinsics.areEqual(str, LiveStreamType.LINK.getValue())) {
            ((TextView) findChildView(R.id.liveIcon)).setText(R.string.link);
            i2 = R.drawable.bg_gradient_radius_link;
        } else {
            ((TextView) findChildView(R.id.liveIcon)).setText(R.string.live);
        }
        textView6.setBackgroundResource(i2);
        // The tap and the long press both carry the position; the long-press handler also receives
        // 5 as its first argument.
        getContainerView().setOnClickListener(new PlayerLaunchListener(emptyMarkerCallback, i));
        AppUtils.setOnThrottledLongClickListener(getContainerView(), new ItemClickHandler(5, i, emptyMarkerCallback));
    }
}
