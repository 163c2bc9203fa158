/*
 * Lists users that can be connected to, each with a circular avatar, a name and a connect button.
 * The button shows "cancel" with a cancel listener when the item's isRequesting is true, and
 * "connect" with a request listener otherwise. onCreateViewHolder stores this adapter's listener
 * and the adapter itself in VjConnectViewHolder's static fields. onBindViewHolder reads the
 * adapter back through the static presenter to check the requesting flag. While that flag is set,
 * only the buttons of requesting items remain enabled. The progress row is given loadingViewCount
 * while the network state equals LOADING.
 */
package app.livestream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.VjConnect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.live.ui.LoadingAdapter;
import app.livelink.viewholder.CancelVjConnectListener;
import app.livelink.viewholder.RequestVjConnectListener;
import app.livelink.viewholder.VjConnectViewHolder;
import app.ui.callback.AppUtils;
import app.ui.callback.TypedCallbackTertiary;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class VjConnectAdapter extends LoadingAdapter<VjConnect> {

    /**
     * Reaches row holders only through VjConnectViewHolder's static listener, which is set each
     * time a row holder is created.
     */
    public final TypedCallbackTertiary<VjConnect> listener;
    /**
     * Read during bind through the static presenter; rows reflect a change only when they are
     * bound again.
     */
    public boolean requesting;

    public VjConnectAdapter(TypedCallbackTertiary<VjConnect> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The final position is the loading type only while the state equals LOADING.
        return Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? loadingViewCount : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            VjConnectViewHolder holder = viewHolder instanceof VjConnectViewHolder ? (VjConnectViewHolder) viewHolder : null;
            if (holder != null) {
                final VjConnect model = items.get(position);
                final Context context = holder.containerView.getContext();
                // A fresh loader per bind draws the avatar as a circle and shows placeholder_user
                // when there is no picture.
                ImageLoader imageLoader = new ImageLoader(context);
                ImageLoadOptions options = imageLoader.options;
                options.fileUrl = model != null ? model.getProfilePicUrl() : null;
                options.circle = true;
                options.placeholderResId = R.mipmap.placeholder_user;
                imageLoader.options.view = (SimpleDraweeView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.avatar);
                imageLoader.load();

                TextView name = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.name);
                name.setText(model != null ? model.getProfileName() : null);

                // A null model goes to the connect branch.
                if (model != null && model.isRequesting()) {
                    TextView connectBtn = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);
                    connectBtn.setText(context.getString(R.string.cancel));
                    ((TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn))
                            .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    TextView connectBtn2 = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);
                    connectBtn2.setBackground(context.getDrawable(R.drawable.btn_negative_selector));
                    TextView connectBtn3 = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);
                    // Throttled so that rapid taps are not each handled as a separate cancel.
                    AppUtils.setOnThrottledClickListener(connectBtn3, new CancelVjConnectListener(holder, model));
                } else {
                    // Every button property is reset in both branches because recycled holders
                    // keep the previous row's text, color, background and listener.
                    TextView connectBtn4 = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);
                    connectBtn4.setText(context.getString(R.string.connect));
                    ((TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn))
                            .setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    TextView connectBtn5 = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);
                    connectBtn5.setBackground(context.getDrawable(R.drawable.bg_green_radius_4));
                    TextView connectBtn6 = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);
                    // Throttled like the cancel path, so fast repeat taps are not all treated as
                    // separate requests.
                    AppUtils.setOnThrottledClickListener(connectBtn6, new RequestVjConnectListener(holder, model));
                }

                // While a request is pending, only the requesting item's button stays enabled
                TextView connectBtn7 = null;
                // Because presenter is static, this is the adapter that most recently created a
                // row holder; a null value leaves the button enabled.
                VjConnectAdapter vjConnectAdapter = VjConnectViewHolder.presenter;
                boolean z = false;
                // Example: with requesting true, a row whose model is requesting gets enabled true
                // and any other row false; with requesting false, or no presenter, every row is
                // enabled.
                if (vjConnectAdapter != null && vjConnectAdapter.requesting) {
                    TextView connectBtn8 = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);
                    if (model != null && model.isRequesting()) {
                        z = true;
                    }
                    connectBtn7 = connectBtn8;
                } else {
                    TextView textView = (TextView) holder.findCachedView(com.whalemediamy.whalelive.livestream.R.id.connectBtn);

                    z = true;
                    connectBtn7 = textView;
                }
                // Applied on every bind so that recycled holders do not keep a stale enabled
                // state.
                connectBtn7.setEnabled(z);
            }
        } else if (viewType == this.loadingViewCount) {
            // The progress row is left unconfigured.
            ProgressViewHolder progressHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates item_vj_connect_list without attaching it; any other type becomes a
        // progress holder.
        if (i == 0) {
            TypedCallbackTertiary<VjConnect> listener = this.listener;
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(com.whalemediamy.whalelive.livestream.R.layout.item_vj_connect_list, parent, false);
            // The view holder reads the listener and this adapter from its static fields
            VjConnectViewHolder.listener = listener;
            // Bind later reads the requesting flag through this reference, so it has to be set
            // before any row is bound.
            VjConnectViewHolder.presenter = this;
            holder = new VjConnectViewHolder(view);
        } else {
            holder = ProgressViewHolder.create(parent);
        }
        return holder;
    }
}
