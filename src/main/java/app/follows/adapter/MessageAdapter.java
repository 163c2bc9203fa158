/*
 * Feeds a RecyclerView of message-tab items, each shown as a swipe-to-reveal row with avatar,
 * title and subtitle, plus a progress row at the end while loading. openSwipes records which rows
 * are open by message id. Binding reads it through the holder's adapter reference to reopen or
 * close each recycled row, and refresh clears it before the base reload. Creating a message holder
 * also stores this adapter's listener in a static field of MessageTabViewHolder.
 */
package app.follows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.AnnouncementType;
import com.dravavel.whalelivestream.enumtype.MessageItemType;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.MessageDetail;
import com.dravavel.whalelivestream.network.response.MessageTabItem;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Objects;

import app.image.ImageLoader;
import app.live.ui.LoadingAdapter;
import app.live.followslive.holder.MessageTabViewHolder;
import app.live.followslive.holder.SwipeRevealListener;
import app.ui.callback.AppUtils;
import app.ui.callback.ListMarker;
import app.ui.viewholder.ProgressViewHolder;

import unnamed.ItemClickHandler;
import unnamed.ViewClickAction;

public class MessageAdapter extends LoadingAdapter<MessageTabItem> {

    /**
     * Every row that is not the loading row uses this type.
     */
    public final int messageViewType = 2;
    public final ListMarker listener;
    @NotNull
    public HashMap<String, String> openSwipes = new HashMap<String, String>();
    @Override
    public void refresh(){
        openSwipes.clear();
        super.refresh();
    }
    public MessageAdapter(@NotNull ListMarker listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            return loadingViewCount;
        }
        MessageTabItem item = items.get(position);
        // Following messages use the same layout as every other message
        return Objects.equals(item != null ? item.getMessageType() : null, MessageItemType.FOLLOWING.getValue()) ? messageViewType :
                messageViewType;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        // Base binding runs first; the message row is filled afterwards.
        super.onBindViewHolder(viewHolder, position);
        int viewType = getItemViewType(position);
        if (viewType == messageViewType) {

            MessageTabViewHolder messageHolder = (viewHolder instanceof MessageTabViewHolder) ? (MessageTabViewHolder) viewHolder : null;
                if (messageHolder != null) {
                    MessageTabItem item = items.get(position);
                    // Swipe state is applied without animation and set in both cases, so a
                    // recycled layout left open by another message closes. A fresh swipe listener
                    // is installed for the current item on each bind.
                    Context context = messageHolder.containerView.getContext();
                    // Restores the swipe state remembered for this message
                    if (Objects.equals(messageHolder.adapter.openSwipes.get(item != null ? item.getMessageId() : null),
                            item != null ? item.getMessageId() : null)) {
                        ((SwipeRevealLayout) messageHolder.findCachedViewById(R.id.swipeRevealLayout)).open(false);
                    }else{
                        ((SwipeRevealLayout) messageHolder.findCachedViewById(R.id.swipeRevealLayout)).close(false);
                    }
                    ((SwipeRevealLayout) messageHolder.findCachedViewById(R.id.swipeRevealLayout))
                            .setSwipeListener(new SwipeRevealListener(messageHolder, item));

                    // Announcement items get the announcement icon as their placeholder and all
                    // others the user placeholder. The avatar is drawn as a circle.
                    ImageLoader imageLoader = new ImageLoader(context);
                    imageLoader.options.fileUrl = item != null ? item.getImageUrl(): null;
                    imageLoader.options.circle = true;
                    imageLoader.options.placeholderResId = Objects.equals(item != null ? item.getMessageType(): null, AnnouncementType.ANNOUNCEMENT.getValue())
                            ? R.drawable.ic_announcement
                            : R.mipmap.placeholder_user;
                    imageLoader.options.view = (SimpleDraweeView) messageHolder.findCachedViewById(R.id.avatar);
                    imageLoader.load();
                    MessageDetail messageDetail;
                    // With a detail, a null title or null content becomes empty text, and
                    // announcements hide the subtitle (GONE) while others show it (VISIBLE).
                    // Without a detail, both texts are cleared.
                    if (item != null && (messageDetail = item.getMessageDetail()) != null) {
                        TextView title = (TextView) messageHolder.findCachedViewById(R.id.title);
                        String titleText = messageDetail.getTitle();
                        title.setText(titleText == null ? "" : titleText);
                        if (Objects.equals(item.getMessageType(), AnnouncementType.ANNOUNCEMENT.getValue())) {
                            TextView subTitle = (TextView) messageHolder.findCachedViewById(R.id.subTitle);
                            subTitle.setVisibility(8);
                        } else {
                            TextView subTitle = (TextView) messageHolder.findCachedViewById(R.id.subTitle);
                            subTitle.setVisibility(0);
                            TextView subTitleText = (TextView) messageHolder.findCachedViewById(R.id.subTitle);
                            String content = messageDetail.getContent();
                            subTitleText.setText(content != null ? content : "");
                        }
                    } else {
                        TextView title = (TextView) messageHolder.findCachedViewById(R.id.title);
                        title.setText("");
                        TextView subTitle = (TextView) messageHolder.findCachedViewById(R.id.subTitle);
                        subTitle.setText("");
                    }

                    // Click handlers are replaced on each bind and throttled through AppUtils. The
                    // remove handler captures the position as it was at bind time, together with
                    // the item.
                    LinearLayout remove = (LinearLayout) messageHolder.findCachedViewById(R.id.remove);
                    AppUtils.setOnThrottledClickListener(remove, new ItemClickHandler(6, position, item));
                    LinearLayout rootView = (LinearLayout) messageHolder.findCachedViewById(R.id.rootView);
                    AppUtils.setOnThrottledClickListener(rootView, new ViewClickAction(3, item, context));
                }

        } else if (viewType == loadingViewCount) {
            ProgressViewHolder progressHolder = (viewHolder instanceof ProgressViewHolder) ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Each message-holder creation overwrites the static MessageTabViewHolder.sharedCallback
        // with this adapter's listener, so with several adapters the latest one wins. The holder
        // also receives this adapter, which binding uses to reach openSwipes.
        if (viewType == messageViewType) {
            ListMarker listener = this.listener;
            MessageTabViewHolder.sharedCallback = listener;
            return new MessageTabViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_following, parent, false), this);
        }
        // The only other type is the loading row.
        return ProgressViewHolder.create(parent);
    }
}
