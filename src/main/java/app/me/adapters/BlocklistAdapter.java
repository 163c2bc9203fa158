/*
 * Binds a paged list of blocked users to rows with an avatar, a name, an ID and a remove button,
 * plus a progress row at the end while more data loads. getItemViewType picks the row kind from
 * the networkState and items kept by LoadingAdapter. onCreateViewHolder inflates the matching
 * holder and onBindViewHolder fills it. The listener given at construction reaches
 * BlocklistViewHolder through a static field, which is written each time a row holder is created.
 */
package app.me.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.BlocklistData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.live.ui.LoadingAdapter;
import app.payment.viewholder.BlocklistViewHolder;
import app.support.ViewInflater;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import app.ui.viewholder.ProgressViewHolder;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewClickAction;

public class BlocklistAdapter extends LoadingAdapter<BlocklistData> {
   /**
    * Required to be non-null, which the constructor checks. It is passed on to row holders in
    * onCreateViewHolder.
    */
   public final ItemSelectionCallback<BlocklistData> listener;

   public BlocklistAdapter(ItemSelectionCallback<BlocklistData> listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // Only the last position gets the loading type, and only while networkState equals LOADING.
      // For example, with getItemCount() of 11 while loading, position 10 gets loadingViewCount
      // and positions 0 to 9 get 0.
      if(Intrinsics.areEqual(this.networkState, NetworkState.Companion.getLOADING()) && position == this.getItemCount() - 1) {
         viewType = this.loadingViewCount;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "viewHolder");
      super.onBindViewHolder(holder, position);
      int viewType = this.getItemViewType(position);
      String whaleliveId = null;
      if(viewType == 0) {
         // A holder of any other class counts as absent, so the block is skipped instead of
         // throwing ClassCastException.
         BlocklistViewHolder blocklistHolder = (BlocklistViewHolder)(!(holder instanceof BlocklistViewHolder) ? null : holder);
         if(blocklistHolder != null) {
            // data may be null. Every read below is guarded and falls back to null.
            BlocklistData data = this.items.get(position);
            Context context = blocklistHolder.containerView.getContext();
            // A new loader is made on each bind. The URL, circle crop, target view and placeholder
            // are all set on its options object before load() is called.
            ImageLoader loader = new ImageLoader(context);
            String pictureUrl = data != null ? data.getProfilePicUrl() : null;
            ImageLoadOptions options = loader.options;
            options.fileUrl = pictureUrl;
            options.circle = true;
            SimpleDraweeView avatar = (SimpleDraweeView)blocklistHolder.getViewById(R.id.avatar);
            ImageLoadOptions avatarOptions = loader.options;
            avatarOptions.view = avatar;
            avatarOptions.placeholderResId = R.mipmap.placeholder_user;
            loader.load();
            TextView username = (TextView)blocklistHolder.getViewById(R.id.username);
            Intrinsics.checkNotNullExpressionValue(username, "username");
            username.setText(data != null ? data.getProfileName() : null);
            TextView idView = (TextView)blocklistHolder.getViewById(R.id.whaleliveId);
            Intrinsics.checkNotNullExpressionValue(idView, "whaleliveId");
            // The ID fills a formatted string resource. Without data, the format argument is null.
            idView.setText(context.getString(R.string.whalelive_id_value, data != null ? data.getWhaleliveId() : whaleliveId));
            AppCompatButton removeButton = (AppCompatButton)blocklistHolder.getViewById(R.id.removeBtn);
            Intrinsics.checkNotNullExpressionValue(removeButton, "removeBtn");
            // The remove button gets the holder and the item, and the whole row gets the context
            // and the item. Both are rebuilt on every bind, so a recycled row carries the item it
            // now shows.
            AppUtils.setOnThrottledClickListener(removeButton, new ViewClickAction(4, blocklistHolder, data));
            AppUtils.setOnThrottledClickListener(blocklistHolder.containerView, new ViewClickAction(5, context, data));
         }
      } else if(viewType == this.loadingViewCount) {
         ProgressViewHolder progressHolder = (ProgressViewHolder)(!(holder instanceof ProgressViewHolder) ? null : holder);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      if(viewType == 0) {
         ItemSelectionCallback<BlocklistData> callback = this.listener;
         Intrinsics.checkNotNullParameter(parent, "parent");
         // This is a static field, so the latest adapter to create a row holder decides which
         // listener it holds.
         BlocklistViewHolder.blocklistCache = callback;
         holder = new BlocklistViewHolder(ViewInflater.inflate(parent, R.layout.item_blacklist_manage, parent, false, "LayoutInflater.from(pare…st_manage, parent, false)"));
      } else {
         // Any type other than 0, including loadingViewCount, gets a progress row.
         holder = ProgressViewHolder.create(parent);
      }

      return holder;
   }
}
