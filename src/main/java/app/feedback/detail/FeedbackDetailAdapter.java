/*
 * Shows the replies of one feedback thread, choosing for each message between a user row and a
 * support row. getItemViewType returns the support type only when the message's fromAdmin is TRUE,
 * and onCreateViewHolder inflates the matching layout into a UserViewHolder or SupportViewHolder.
 * onBindViewHolder works out the type again and fills in name, date, text and attachments. User
 * rows also show an avatar taken from the profile JSON stored in preferences, which is parsed into
 * the shared UserSession.cachedProfile. Attachments go into a nested RecyclerView driven by a new
 * AttachmentAdapter.
 */
package app.feedback.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.AttachedFile;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.ReplyMessage;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import app.feedback.holder.SupportViewHolder;
import app.feedback.holder.UserViewHolder;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.live.ui.BaseAdapter;
import app.media.UserSession;
import app.ui.callback.AppUtils;

import app.support.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailAdapter extends BaseAdapter {

    // View type of replies sent by an admin; user replies use 0
    public final int supportViewType = 1;

    /**
     * Positions index this list directly; a null list gives a count of 0, so no position is ever
     * requested.
     */
    public ArrayList<ReplyMessage> messages;
    public FeedbackDetailAdapter(ArrayList<ReplyMessage> messages) {
        super();
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, a null message or a null flag all leave fromAdmin null, which areEqual
        // treats as not TRUE, so such rows fall back to the user type 0.
        Boolean fromAdmin = null;
        if (messages!= null &&  messages.get(position)!= null ){
            fromAdmin = messages.get(position).getFromAdmin();
        }
        if (Intrinsics.areEqual(fromAdmin, Boolean.TRUE)){
            return  supportViewType;
        }else {
            return  0;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only 0 maps to the user layout; any other type, not just 1, gets the support layout.
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = ViewInflater.inflate(parent, R.layout.item_feedback_detail_user, parent, false, "LayoutInflater.from(pare…tail_user, parent, false)");
            holder =new UserViewHolder(view);
        }else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = ViewInflater.inflate(parent, R.layout.item_feedback_detail_support, parent, false, "LayoutInflater.from(pare…l_support, parent, false)");
            holder =new SupportViewHolder(view);
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // The branch is chosen from the message again rather than from the holder; if the two
        // disagree, the instanceof check yields null and the row is left unbound.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            UserViewHolder userviewholder = (UserViewHolder) (holder instanceof UserViewHolder ? holder : null);
            if (userviewholder != null ) {
                ReplyMessage _msgReplyFeedBack = this.messages != null ? this.messages.get(position) : null;
                Context context =userviewholder.getContainerView().getContext();
                ImageLoader imageLoader = new ImageLoader(context);
                // The cached profile is parsed once and kept in the session
                String profileJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                ProfileCover cacheProfile;
                // An empty or missing preference leaves the avatar URL empty even when UserSession
                // already holds a profile, because the session value is only read in the else
                // branch.
                if (TextUtils.isEmpty(profileJson)) {
                    cacheProfile = null;
                } else {
                    if (UserSession.cachedProfile == null) {
                        UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(profileJson, ProfileCover.class);
                    }
                    cacheProfile = UserSession.cachedProfile;
                }
                String avatar = null;
                // The avatar comes from the stored profile, not from the message, so every user
                // row shows the same picture whatever its username.
                if(cacheProfile!=null) avatar = cacheProfile.getProfilePicture();
                if(avatar == null) avatar = "";
                // The loader's own options object is filled in before load() runs: URL,
                // placeholder, overlay scaling, target view and circular cropping.
                ImageLoadOptions options = imageLoader.options;
                options.fileUrl = avatar;
                options.placeholderResId = R.mipmap.placeholder_user;
                options.overlayScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                SimpleDraweeView icon = (SimpleDraweeView) userviewholder.findView(R.id.icon);
                options.view = icon;
                options.circle = true;
                imageLoader.load();
                TextView nameTV = (TextView) userviewholder.findView(R.id.name);
                Intrinsics.checkNotNullExpressionValue(nameTV, "name");
                String username = _msgReplyFeedBack!=null?_msgReplyFeedBack.getUsername():null;
                nameTV.setText(username != null ? username : "");
                // Shows day and month without a year: a reply made on 5 March at 14:07:09 shows as
                // "05/03 14:07:09". The English locale keeps the output independent of the device
                // language.
                SimpleDateFormat  sdf = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.ENGLISH);
                TextView dateTimeTV = (TextView) userviewholder.findView(R.id.dateTime);
                Intrinsics.checkNotNullExpressionValue(dateTimeTV, "dateTime");
                // Held as Object here; DateFormat.format(Object) accepts a Date or a Number of
                // epoch milliseconds and throws IllegalArgumentException for anything else, while
                // a null date shows an empty string.
                Object replyDate = _msgReplyFeedBack!=null?_msgReplyFeedBack.getReplyDate():null;
                dateTimeTV.setText(replyDate != null ? sdf.format(replyDate) : "");
                TextView msgTV = (TextView) userviewholder.findView(R.id.message);
                Intrinsics.checkNotNullExpressionValue(msgTV, "message");
                String messageText = _msgReplyFeedBack!=null?_msgReplyFeedBack.getMessage():null;
                msgTV.setText(messageText != null ? messageText : "");
                LinearLayout attachmentLayout = (LinearLayout) userviewholder.findView(R.id.attachmentLayout);
                Intrinsics.checkNotNullExpressionValue(attachmentLayout, "attachmentLayout");
                // Stays null when the message is null, which hides the attachment area below just
                // as an empty list does.
                Collection collection = null;
                if (_msgReplyFeedBack != null) {
                    collection = _msgReplyFeedBack.getAttachedFile();
                }
                if(collection != null && !collection.isEmpty()) {
                    // A new adapter and new layout managers are built on every bind, so a recycled
                    // holder that shows attachments always shows this message's files. The list
                    // must be an ArrayList at runtime for this cast to succeed.
                    AttachmentAdapter attachedAdapter = new AttachmentAdapter((ArrayList<AttachedFile>) _msgReplyFeedBack.getAttachedFile());
                    ((RecyclerView) userviewholder.findView(R.id.recyclerView)).setHasFixedSize(true);
                    RecyclerView recyclerView = (RecyclerView) userviewholder.findView(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    recyclerView.setLayoutManager(new LinearLayoutManager(userviewholder.getContainerView().getContext()));
                    RecyclerView flexRecyclerView = (RecyclerView) userviewholder.findView(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(flexRecyclerView, "recyclerView");
                    flexRecyclerView.setAdapter(attachedAdapter);
                    RecyclerView recyclerView2 = (RecyclerView) userviewholder.findView(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
                    // This horizontal manager replaces the vertical one set above, so the files
                    // are laid out in a single row.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(userviewholder.getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false));
                }
                // Visible only for a non-null, non-empty list; a null message, a null list and an
                // empty list all hide the area.
                attachmentLayout.setVisibility(collection == null || collection.isEmpty()   ? View.GONE : View.VISIBLE);
            }
        }else{
            // Follows the same steps as the user branch, except that no avatar is loaded.
            SupportViewHolder supportViewholder = (SupportViewHolder) (holder instanceof SupportViewHolder ? holder : null);
            if (supportViewholder != null ) {
                ReplyMessage _msgReplyFeedBack = this.messages != null ? this.messages.get(position) : null;
                SimpleDraweeView icon = (SimpleDraweeView) supportViewholder.findView(R.id.icon);
                TextView nameTV = (TextView) supportViewholder.findView(R.id.name);
                Intrinsics.checkNotNullExpressionValue(nameTV, "name");
                String username = _msgReplyFeedBack!=null?_msgReplyFeedBack.getUsername():null;
                nameTV.setText(username != null ? username : "");
                SimpleDateFormat  sdf = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.ENGLISH);
                TextView dateTimeTV = (TextView) supportViewholder.findView(R.id.dateTime);
                Intrinsics.checkNotNullExpressionValue(dateTimeTV, "dateTime");
                Object replyDate = _msgReplyFeedBack!=null?_msgReplyFeedBack.getReplyDate():null;
                dateTimeTV.setText(replyDate != null ? sdf.format(replyDate) : "");
                TextView msgTV = (TextView) supportViewholder.findView(R.id.message);
                Intrinsics.checkNotNullExpressionValue(msgTV, "message");
                String messageText = _msgReplyFeedBack!=null?_msgReplyFeedBack.getMessage():null;
                msgTV.setText(messageText != null ? messageText : "");
                LinearLayout attachmentLayout = (LinearLayout) supportViewholder.findView(R.id.attachmentLayout);
                Intrinsics.checkNotNullExpressionValue(attachmentLayout, "attachmentLayout");
                Collection collection = null;
                if (_msgReplyFeedBack != null) {
                    collection = _msgReplyFeedBack.getAttachedFile();
                }
                if(collection != null && !collection.isEmpty()) {
                    AttachmentAdapter attachedAdapter = new AttachmentAdapter((ArrayList<AttachedFile>) _msgReplyFeedBack.getAttachedFile());
                    ((RecyclerView) supportViewholder.findView(R.id.recyclerView)).setHasFixedSize(true);
                    RecyclerView recyclerView = (RecyclerView) supportViewholder.findView(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    recyclerView.setLayoutManager(new LinearLayoutManager(supportViewholder.getContainerView().getContext()));
                    RecyclerView flexRecyclerView = (RecyclerView) supportViewholder.findView(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(flexRecyclerView, "recyclerView");
                    // Here the horizontal manager is set before the adapter, ending in the same
                    // single-row layout as in user rows.
                    flexRecyclerView.setLayoutManager(new LinearLayoutManager(supportViewholder.getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false));
                    RecyclerView adapterRecyclerView = (RecyclerView) supportViewholder.findView(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "recyclerView");
                    adapterRecyclerView.setAdapter(attachedAdapter);
                }
                attachmentLayout.setVisibility(collection == null || collection.isEmpty()   ? View.GONE : View.VISIBLE);
            }
        }
    }
    @Override
    public int getItemCount() {
        return this.messages != null ? this.messages.size() : 0;
    }
}
