/*
 * Row holder for an incoming live link request. create inflates the row and stores the callback in
 * a static field. bind fills the avatar, label, name and buttons from a LiveLinkConnectorModel,
 * and the Accept and Reject click listeners read that static callback when tapped. Because the
 * callback is static, every holder reports to whichever callback the latest create call passed.
 * Child views are found through findCachedView, which memoises lookups by id.
 */
package app.livelink.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.callback.AppUtils;
import app.ui.callback.ConnectorCallback;

import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LiveLinkRequestViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared by all instances: it is replaced on each create call and read by AcceptClickListener
     * and RejectClickListener.
     */
    public static ConnectorCallback listener;
    public HashMap viewCache;

    public View getContainerView() {
        return this.containerView;
    }

    // Looks up a child view by id and caches the result
    public View findCachedView(int id) {
        // The map is created lazily. A hit returns at once; a miss falls back to findViewById and
        // records the result, including null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View containerView = getContainerView();
        if (containerView == null) {
            return null;
        }
        View findViewById = containerView.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    public static final LiveLinkRequestViewHolder create(ViewGroup viewGroup, ConnectorCallback connectorCallback) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(connectorCallback, "listener");
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // still supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_link_request, viewGroup, false);
        listener = connectorCallback;
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new LiveLinkRequestViewHolder(inflate);
    }

    public final void bind(LiveLinkConnectorModel liveLinkConnectorModel, boolean isConnectRequest) {
        String str;
        // A new ImageLoader is built on every bind, configured through its options and then
        // loaded.
        ImageLoader imageLoader = new ImageLoader(this.containerView.getContext());
        if (liveLinkConnectorModel != null) {
            str = liveLinkConnectorModel.getAvatarURL();
        } else {
            str = null;
        }
        // A null model leaves the URL null; the circular crop and user placeholder are still set.
        imageLoader.options.fileUrl = str;
        imageLoader.options.circle = true;
        imageLoader.options.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user;
        imageLoader.options.view = (SimpleDraweeView) findCachedView(R.id.avatar);
        imageLoader.load();
        // Connect requests hide the link icon (8 is View.GONE) and show the connect-link text.
        // Other requests show voice or video text and icon depending on the media type.
        if (isConnectRequest) {
            ImageView imageView = (ImageView) findCachedView(R.id.linkIcon);
            Intrinsics.checkNotNullExpressionValue(imageView, "linkIcon");
            imageView.setVisibility(8);
            ((TextView) findCachedView(R.id.linkText)).setText(com.whalemediamy.whalelive.R.string.request_for_connect_link);
        } else {
            ImageView imageView2 = (ImageView) findCachedView(R.id.linkIcon);
            // Only a media type equal to MODE_AUDIO's value selects voice; any other media type
            // shows video.
            if (Intrinsics.areEqual(liveLinkConnectorModel == null ? null : liveLinkConnectorModel.getMediaType(), LiveConnectMode.MODE_AUDIO.getValue())) {
                ((TextView) findCachedView(R.id.linkText)).setText(com.whalemediamy.whalelive.R.string.request_for_voice);
                imageView2.setImageResource(com.whalemediamy.whalelive.R.drawable.ic_voice_link);
            } else {
                ((TextView) findCachedView(R.id.linkText)).setText(com.whalemediamy.whalelive.R.string.request_for_video);
                imageView2.setImageResource(com.whalemediamy.whalelive.R.drawable.ic_video_link);
            }
        }
        TextView textView = (TextView) findCachedView(R.id.username);
        Intrinsics.checkNotNullExpressionValue(textView, "username");
        textView.setText(liveLinkConnectorModel == null ? null : liveLinkConnectorModel.getNickName());
        TextView textView2 = (TextView) findCachedView(R.id.rejectBtn);
        Intrinsics.checkNotNullExpressionValue(textView2, "rejectBtn");
        // The click listeners are rebuilt on each bind, so a recycled row reports the model it
        // currently shows.
        AppUtils.setOnThrottledClickListener(textView2, new RejectClickListener(liveLinkConnectorModel));
        TextView textView3 = (TextView) findCachedView(R.id.acceptBtn);
        Intrinsics.checkNotNullExpressionValue(textView3, "acceptBtn");
        AppUtils.setOnThrottledClickListener(textView3, new AcceptClickListener(liveLinkConnectorModel));
    }

    public LiveLinkRequestViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }

    public final View containerView;
}
