/*
 * Turns a paged list of chat-style room messages into RecyclerView rows, each row styled by its
 * message type. getItemViewType maps each message's type string to one of the integer view-type
 * constants, onCreateViewHolder inflates a layout and holder for that constant, and
 * onBindViewHolder fills the holder with formatted, coloured text, badges and, for gifts, an icon.
 * Two maps on the adapter carry state across binds: built message text keyed by adapter position,
 * and a per-image-URL flag read when loading gift icons. When networkState equals LOADING, one
 * extra progress row is counted at the end of the list.
 */
package app.input.listener;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.MessageType;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.model.message.ConnectorCover;
import com.dravavel.whalelivestream.model.message.ConnectorModel;
import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.model.message.FansModel;
import com.dravavel.whalelivestream.model.message.LuckyDrawModel;
import com.dravavel.whalelivestream.model.message.ReplyToModel;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.whalemediamy.whalelive.livestream.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import app.media.UserSession;
import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemClickCallback;
import app.live.room.adapter.BadgeViewHolder;
import app.live.room.adapter.BaseViewHolder;
import app.live.room.adapter.CachedViewHolder;
import app.live.room.adapter.GiftImageTarget;
import app.live.room.adapter.LinkClickListener;
import app.ui.viewholder.ProgressViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Adapter for the message list; it reads items, hasHeader and networkState from PagedAdapter, and
 * the holders it creates get this adapter passed in so they can reach its caches.
 */
public final class MessageAdapter extends PagedAdapter<CustomMessageModel> {
    /**
     * Callback passed in through the constructor; nothing in this class calls it directly.
     */
    public final ItemClickCallback<CustomMessageModel> listener;
    /**
     * View-type constants: 1 to 9 are the special rows below, and 0, returned by getItemViewType
     * for any unmatched or null type, is the plain chat message row.
     */
    public final int viewTypeLoading = 1;
    public final int viewTypeHeader = 2;
    public final int viewTypeJoinRoom = 3;
    public final int viewTypeLinkWith = 4;
    public final int viewTypeFriendlyReminder = 5;
    public final int viewTypeGift = 6;
    public final int viewTypeTopUp = 7;
    public final int viewTypeLuckyDraw = 8;
    public final int viewTypeFansJoin = 9;
    /**
     * Keyed by gift image URL; only an entry equal to Boolean.TRUE lets a bind load the icon
     * straight into its ImageView, and any other value, including a missing key, goes through
     * GiftImageTarget.
     */
    public final HashMap<String, Boolean> imageLoadedCache = new HashMap<>();
    /**
     * Built message text keyed by adapter position; chat and gift binds read it through
     * holder.adapter and, if an entry exists, reuse it instead of rebuilding.
     */
    public final HashMap<Integer, SpannableStringBuilder> messageSpanCache = new HashMap<>();

    @Override
    public int getItemCount() {
        // Adds one row for the progress indicator while loading; for example, 20 items with
        // LOADING gives 21, and position 20 then maps to viewTypeLoading.
        return super.getItemCount() + (Intrinsics.areEqual(this.networkState, NetworkState.Companion.getLOADING()) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int i) {
        // The MessageType locals only hold enum constants for the comparisons below.
        String type;
        MessageType messageType = MessageType.AUDIO_LINK_WITH;
        MessageType messageType2 = MessageType.VIDEO_LINK_WITH;
        MessageType messageType3 = MessageType.DISCONNECT_LINK_WITH;
        MessageType messageType4 = MessageType.FRIENDLY_REMINDER;
        MessageType messageType5 = MessageType.TOP_UP_MESSAGE;
        // The header and loading checks run before any item lookup, so those positions never touch
        // the items list.
        if (this.hasHeader && i == 0) {
            return this.viewTypeHeader;
        }
        if (Intrinsics.areEqual(this.networkState, NetworkState.Companion.getLOADING()) && i == getItemCount() - 1) {
            return this.viewTypeLoading;
        }
        // A null item yields a null type, which matches none of the checks below and so falls
        // through to 0.
        CustomMessageModel customMessageModel2 = this.items.get(i);
        if (customMessageModel2 != null) {
            type = customMessageModel2.getType();
        } else {
            type = null;
        }
        if (Intrinsics.areEqual(type, MessageType.JOIN_ROOM.getValue())) {
            return this.viewTypeJoinRoom;
        }
        // Audio, video and disconnect link messages all share one view type; onBindViewHolder
        // picks the wording afterwards from the type string.
        if (Intrinsics.areEqual(type, messageType.getValue()) || Intrinsics.areEqual(type, messageType2.getValue()) || Intrinsics.areEqual(type, messageType3.getValue())) {
            return this.viewTypeLinkWith;
        }
        if (Intrinsics.areEqual(type, messageType4.getValue())) {
            return this.viewTypeFriendlyReminder;
        }
        if (Intrinsics.areEqual(type, MessageType.GIFT_MESSAGE.getValue())) {
            return this.viewTypeGift;
        }
        if (Intrinsics.areEqual(type, messageType5.getValue())) {
            return this.viewTypeTopUp;
        }
        if (Intrinsics.areEqual(type, MessageType.LUCKY_DRAW.getValue())) {
            return this.viewTypeLuckyDraw;
        }
        if (Intrinsics.areEqual(type, MessageType.NEW_JOIN_FAN_ANNOUNCEMENT.getValue())) {
            return this.viewTypeFansJoin;
        }
        // Every type not matched above, including null, becomes the plain chat row.
        return 0;
    }

    /**
     * Binds one row: first it attaches throttled click handlers for the row type, then it fills
     * the content in a branch per view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The superclass bind runs first, so anything it sets on the holder can be overwritten by
        // the type-specific code below.
        super.onBindViewHolder(viewHolder, i);
        int itemViewType = getItemViewType(i);
        // Join, gift, lucky draw and fans-join rows get one throttled click listener built from
        // this adapter and the position; plain chat rows get a throttled click plus a throttled
        // long click; other row types get no listener here.
        if (itemViewType == this.viewTypeJoinRoom || itemViewType == this.viewTypeGift || itemViewType == this.viewTypeLuckyDraw || itemViewType == this.viewTypeFansJoin) {
            View view = viewHolder.itemView;
            AppUtils.setOnThrottledClickListener(view, new ReportClickListener(this, i));
        } else if (itemViewType == 0) {
            View view2 = viewHolder.itemView;
            AppUtils.setOnThrottledClickListener(view2, new BlockClickListener(this, i));
            View view3 = viewHolder.itemView;
            AppUtils.setOnThrottledLongClickListener(view3, new LikeClickListener(this, i));
        }
        // The view type is recomputed for the content branches; header rows skip content binding
        // entirely.
        int itemViewType2 = getItemViewType(i);
        if (itemViewType2 != this.viewTypeHeader) {
            // i2 starts at 0 and is used as a fallback start or end offset for colour spans in the
            // chat and join branches.
            int i2 = 0;
            if (itemViewType2 == 0) {
                // Each branch casts with instanceof and does nothing if the holder is not the
                // expected class, so a mismatch leaves the row unbound rather than throwing.
                BadgeViewHolder badgeViewHolder = (BadgeViewHolder) (!(viewHolder instanceof BadgeViewHolder) ? null : viewHolder);
                if (badgeViewHolder != null) {
                    CustomMessageModel customMessageModel = this.items.get(i);
                    ReplyToModel replyToInfo;
                    String memberId;
                    // The reply target's member id is null when the message or its reply info is
                    // missing, which always selects the default background.
                    if (customMessageModel != null && (replyToInfo = customMessageModel.getReplyTo()) != null) {
                        memberId = replyToInfo.getMemberID();
                    } else {
                        memberId = null;
                    }
                    // Reads the stored profile JSON; an empty or missing preference means there is
                    // no signed-in profile to compare against.
                    String stringPref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                    ProfileCover cachedProfile;
                    if (TextUtils.isEmpty(stringPref)) {
                        cachedProfile = null;
                    } else {
                        // The JSON is parsed only while the shared UserSession.cachedProfile is
                        // still null; after that the cached object is used even if the preference
                        // text changes.
                        if (UserSession.cachedProfile == null) {
                            UserSession.cachedProfile = new Gson().fromJson(stringPref, ProfileCover.class);
                        }
                        cachedProfile = UserSession.cachedProfile;
                    }
                    // Replies addressed to the signed-in member get their own background
                    if (memberId != null && Intrinsics.areEqual(memberId, cachedProfile != null ? cachedProfile.getMemberId() : null)) {
                        ((LinearLayout) badgeViewHolder.findCachedView(R.id.rootView)).setBackgroundResource(com.whalemediamy.whalelive.R.drawable.bg_rounded_corner_reply);
                    } else {
                        ((LinearLayout) badgeViewHolder.findCachedView(R.id.rootView)).setBackgroundResource(com.whalemediamy.whalelive.R.drawable.bg_rounded_corner_transparent_black_40_percent);
                    }
                    // Reuse the text already built for this position
                    if (badgeViewHolder.adapter.messageSpanCache.get(badgeViewHolder.getAdapterPosition()) != null) {
                        // The background has already been set above, so a recycled row gets the
                        // right background even when its text comes from the cache.
                        TextView textView = (TextView) badgeViewHolder.findCachedView(R.id.message);
                        SpannableStringBuilder spannableStringBuilder = badgeViewHolder.adapter.messageSpanCache.get(Integer.valueOf(badgeViewHolder.getAdapterPosition()));
                        textView.setText(spannableStringBuilder);
                        // Returning here skips building, badges and the reply highlight; the
                        // cached text is used exactly as stored.
                        return;
                    }
                    String str;
                    // With no reply target the prefix is empty; otherwise it is "@" plus the reply
                    // member name and a space.
                    if ((customMessageModel != null ? customMessageModel.getReplyTo() : null) == null) {
                        str = "";
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append('@');
                        ReplyToModel replyTo = customMessageModel.getReplyTo();
                        sb2.append(replyTo != null ? replyTo.getMemberName() : null);
                        sb2.append(' ');
                        str = sb2.toString();
                    }
                    // Builds "sender : @reply content"; for example sender "Ann", reply to "Bo"
                    // and content "hi" give "Ann : @Bo hi". A null part is concatenated as the
                    // text "null".
                    SpannableStringBuilder buildTaggedText = badgeViewHolder.buildTaggedText((customMessageModel != null ? customMessageModel.getSenderName() : null) + " : " + str + (customMessageModel != null ? customMessageModel.getContent() : null), customMessageModel);
                    // Badges are added in a fixed order: admin on the tagged text, then fans, then
                    // level applied to the result of the fans step.
                    badgeViewHolder.appendAdminBadge(buildTaggedText, customMessageModel);
                    SpannableStringBuilder appendLevelBadge = badgeViewHolder.appendLevelBadge(badgeViewHolder.appendFansBadge(buildTaggedText, customMessageModel), customMessageModel);
                    // Only reply messages get the highlight, applied after the badges so the
                    // search runs over the final text.
                    if ((customMessageModel != null ? customMessageModel.getReplyTo() : null) != null) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append('@');
                        ReplyToModel replyTo2 = customMessageModel.getReplyTo();
                        sb3.append(replyTo2 != null ? replyTo2.getMemberName() : null);
                        String sb4 = sb3.toString();
                        String obj = appendLevelBadge.toString();
                        // Finds the first "@name" occurrence in the whole built text,
                        // case-sensitively; for "Ann : @Bo hi" it is at index 6, giving a span
                        // from 6 to 9.
                        int indexOf = StringsKt.indexOf(obj, sb4, 0, false);
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                        // edge later is not coloured.
                        appendLevelBadge.setSpan(new ForegroundColorSpan(Color.parseColor("#fcff5f")), indexOf >= 0 ? indexOf : i2, indexOf + sb4.length(), 33);
                    }
                    TextView textView2 = (TextView) badgeViewHolder.findCachedView(R.id.message);
                    textView2.setText(appendLevelBadge);
                    // The model and the final text are handed to the holder after display, so a
                    // later bind of this position can take the early-return path above.
                    badgeViewHolder.cacheMessage(customMessageModel, appendLevelBadge);
                }
            } else if (itemViewType2 == this.viewTypeJoinRoom || itemViewType2 == this.viewTypeLuckyDraw) {
                // Join-room and lucky-draw rows share the item_join_room layout and fill only its
                // username text view.
                CachedViewHolder cachedViewHolder = (CachedViewHolder) (!(viewHolder instanceof CachedViewHolder) ? null : viewHolder);
                if (cachedViewHolder != null) {
                    CustomMessageModel customMessageModel2 = this.items.get(i);
                    Context context = cachedViewHolder.containerView.getContext();
                    String str2;
                    // Lucky-draw rows format three arguments in order: sender name, item name and
                    // draw name; every other row in this branch uses the welcome string with the
                    // sender name only.
                    if (Intrinsics.areEqual(customMessageModel2 != null ? customMessageModel2.getType() : null, MessageType.LUCKY_DRAW.getValue())) {
                        Context context2 = cachedViewHolder.containerView.getContext();
                        Object[] objArr = new Object[3];
                        objArr[0] = customMessageModel2 != null ? customMessageModel2.getSenderName() : null;
                        LuckyDrawModel luckyDraw = customMessageModel2 != null ? customMessageModel2.getLuckyDrawModel() : null;
                        objArr[1] = luckyDraw != null ? luckyDraw.getItemName() : null;
                        LuckyDrawModel luckyDraw2 = customMessageModel2 != null ? customMessageModel2.getLuckyDrawModel() : null;
                        objArr[2] = luckyDraw2 != null ? luckyDraw2.getLuckyDrawName() : null;
                        str2 = context2.getString(com.whalemediamy.whalelive.R.string.lucky_draw_winner_im_messeage, objArr);
                    } else {
                        str2 = context.getString(com.whalemediamy.whalelive.R.string.welcome_message, customMessageModel2 != null ? customMessageModel2.getSenderName() : null);
                    }
                    // Colours the username view from the message's colour string; a string that
                    // Color.parseColor rejects throws and is ignored here, leaving the view's
                    // current colour.
                    try {
                        String entryMessageCode = customMessageModel2 != null ? customMessageModel2.getEntryMessageCode() : null;
                        // A null or blank code skips the colour change, so the view keeps whatever
                        // colour it already had.
                        if (entryMessageCode != null && !StringsKt.isBlank(entryMessageCode)) {
                            ((TextView) cachedViewHolder.getViewById(R.id.username)).setTextColor(Color.parseColor(customMessageModel2 != null ? customMessageModel2.getEntryMessageCode() : null));
                        }
                    } catch (Exception unused) {
                    }
                    // Any failure while building the highlighted text falls back to showing the
                    // plain formatted string.
                    try {
                        // Find the sender's name in the text, ignoring case, to highlight it
                        MatchResult matcherMatchResult;
                        if (customMessageModel2 != null) {
                            String senderName = customMessageModel2.getSenderName();
                            if (senderName != null) {
                                // Both the sender name and the full text are lower-cased with the
                                // default locale and the name is quoted, so the match ignores case
                                // and treats regex characters in the name literally.
                                Locale locale = Locale.getDefault();
                                String lowerCase = senderName.toLowerCase(locale);
                                Pattern compile = Pattern.compile(Pattern.quote(lowerCase));
                                Locale locale2 = Locale.getDefault();
                                String lowerCase2 = str2.toLowerCase(locale2);
                                // For sender "ANN" in "Ann joined", both sides become lower case
                                // and the match range is 0..2.
                                matcherMatchResult = new Regex(compile).find(lowerCase2, 0);
                            } else {
                                matcherMatchResult = null;
                            }
                        } else {
                            matcherMatchResult = null;
                        }
                        SpannableString spannableString = new SpannableString(str2);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                        IntRange range;
                        int start;
                        // The match range is inclusive, so the span runs from its first index to
                        // last plus one; for the range 0..2 that is 0 to 3.
                        if (matcherMatchResult != null && (range = matcherMatchResult.getRange()) != null) {
                            start = range.getFirst();
                        } else {
                            start = 0;
                        }
                        if (matcherMatchResult != null) {
                            IntRange range2 = matcherMatchResult.getRange();
                            if (range2 != null) {
                                i2 = range2.getLast() + 1;
                            }
                        }
                        // Offsets come from the lower-cased copy but are applied to the original
                        // text; if lower-casing changed the length, the span can fail and the
                        // catch below shows the plain string.
                        spannableString.setSpan(foregroundColorSpan, start, i2, 33);
                        TextView textView3 = (TextView) cachedViewHolder.getViewById(R.id.username);
                        textView3.setText(spannableString);
                    } catch (Exception unused2) {
                        // Fallback when span building throws: the same text without colouring.
                        TextView textView4 = (TextView) cachedViewHolder.getViewById(R.id.username);
                        textView4.setText(str2);
                    }
                }
            } else if (itemViewType2 == this.viewTypeLinkWith) {
                // Link rows reuse the chat layout and holder but set a plain formatted string,
                // with no badges and no cache.
                BadgeViewHolder badgeViewHolder2 = (BadgeViewHolder) (!(viewHolder instanceof BadgeViewHolder) ? null : viewHolder);
                if (badgeViewHolder2 != null) {
                    CustomMessageModel customMessageModel3 = this.items.get(i);
                    Context context3 = badgeViewHolder2.rootView.getContext();
                    TextView textView5 = (TextView) badgeViewHolder2.findCachedView(R.id.message);
                    String type3 = customMessageModel3 != null ? customMessageModel3.getType() : null;
                    ConnectorCover connectorCover;
                    ConnectorModel host;
                    ConnectorCover connectorCover2;
                    ConnectorModel connector;
                    // Both strings take the host's name first and the connected user's name
                    // second; a null name is formatted as "null".
                    if (Intrinsics.areEqual(type3, MessageType.VIDEO_LINK_WITH.getValue())) {
                        String hostName = ((connectorCover = customMessageModel3.getConnectorCover()) != null && (host = connectorCover.getHost()) != null) ? host.getConnectorName() : null;
                        String connectorName = ((connectorCover2 = customMessageModel3.getConnectorCover()) != null && (connector = connectorCover2.getConnector()) != null) ? connector.getConnectorName() : null;
                        String string = context3.getString(com.whalemediamy.whalelive.R.string.video_link_with, hostName, connectorName);
                        textView5.setText(string);
                    } else if (Intrinsics.areEqual(type3, MessageType.AUDIO_LINK_WITH.getValue())) {
                        String hostName = ((connectorCover = customMessageModel3.getConnectorCover()) != null && (host = connectorCover.getHost()) != null) ? host.getConnectorName() : null;
                        String connectorName = ((connectorCover2 = customMessageModel3.getConnectorCover()) != null && (connector = connectorCover2.getConnector()) != null) ? connector.getConnectorName() : null;
                        String string2 = context3.getString(com.whalemediamy.whalelive.R.string.voice_link_with, hostName, connectorName);
                        textView5.setText(string2);
                    } else {
                        String hostName = (customMessageModel3 != null && (connectorCover = customMessageModel3.getConnectorCover()) != null && (host = connectorCover.getHost()) != null) ? host.getConnectorName() : null;
                        String connectorName = (customMessageModel3 != null && (connectorCover2 = customMessageModel3.getConnectorCover()) != null && (connector = connectorCover2.getConnector()) != null) ? connector.getConnectorName() : null;
                        String string3 = context3.getString(com.whalemediamy.whalelive.R.string.disconnected_link_with, hostName, connectorName);
                        textView5.setText(string3);
                    }
                }
            } else if (itemViewType2 == this.viewTypeLoading) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) (!(viewHolder instanceof ProgressViewHolder) ? null : viewHolder);
            } else if (itemViewType2 == this.viewTypeFriendlyReminder) {
                // Friendly reminders show the message content as-is, then optionally recolour it.
                BaseViewHolder baseViewHolder = (BaseViewHolder) (!(viewHolder instanceof BaseViewHolder) ? null : viewHolder);
                if (baseViewHolder != null) {
                    CustomMessageModel customMessageModel4 = this.items.get(i);
                    baseViewHolder.containerView.getContext();
                    TextView textView6 = (TextView) baseViewHolder.getViewById(R.id.message);
                    textView6.setText(customMessageModel4 != null ? customMessageModel4.getContent() : null);
                    // As in the join branch, a blank code keeps the current colour and an
                    // unparsable one is ignored.
                    try {
                        String entryMessageCode = customMessageModel4 != null ? customMessageModel4.getEntryMessageCode() : null;
                        if (entryMessageCode != null && !StringsKt.isBlank(entryMessageCode)) {
                            ((TextView) baseViewHolder.getViewById(R.id.message)).setTextColor(Color.parseColor(customMessageModel4 != null ? customMessageModel4.getEntryMessageCode() : null));
                        }
                    } catch (Exception unused3) {
                    }
                }
            } else if (itemViewType2 == this.viewTypeTopUp) {
                // Top-up rows share the reminder layout but show getTopUpMsg instead of the
                // content.
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) (!(viewHolder instanceof BaseViewHolder) ? null : viewHolder);
                if (baseViewHolder2 != null) {
                    CustomMessageModel customMessageModel5 = this.items.get(i);
                    Context context4 = baseViewHolder2.containerView.getContext();
                    TextView textView7 = (TextView) baseViewHolder2.getViewById(R.id.message);
                    textView7.setText(customMessageModel5 != null ? customMessageModel5.getTopUpMsg() : null);
                    try {
                        String entryMessageCode = customMessageModel5 != null ? customMessageModel5.getEntryMessageCode() : null;
                        if (entryMessageCode != null && !StringsKt.isBlank(entryMessageCode)) {
                            ((TextView) baseViewHolder2.getViewById(R.id.message)).setTextColor(Color.parseColor(customMessageModel5 != null ? customMessageModel5.getEntryMessageCode() : null));
                        }
                    } catch (Exception unused4) {
                    }
                    // Runs after setText because Linkify scans the text currently in the view; 15
                    // combines its web, email, phone and map flags.
                    Linkify.addLinks((TextView) baseViewHolder2.getViewById(R.id.message), 15);
                    TextView textView8 = (TextView) baseViewHolder2.getViewById(R.id.message);
                    // A fresh movement method per bind sends link taps to a LinkClickListener
                    // built from this row's context.
                    BetterLinkMovementMethod linkMovement = BetterLinkMovementMethod.newInstance();
                    linkMovement.setOnLinkClickListener(new LinkClickListener(context4));
                    textView8.setMovementMethod(linkMovement);
                }
            } else if (itemViewType2 == this.viewTypeGift) {
                // Gift rows build "sender : send <gift name>", append badges and a gift icon,
                // colour the gift phrase and cache the result.
                BadgeViewHolder badgeViewHolder3 = (BadgeViewHolder) (!(viewHolder instanceof BadgeViewHolder) ? null : viewHolder);
                if (badgeViewHolder3 != null) {
                    CustomMessageModel customMessageModel6 = this.items.get(i);
                    // Reuse the text already built for this position
                    if (badgeViewHolder3.adapter.messageSpanCache.get(badgeViewHolder3.getAdapterPosition()) != null) {
                        TextView textView9 = (TextView) badgeViewHolder3.findCachedView(R.id.message);
                        SpannableStringBuilder spannableStringBuilder2 = badgeViewHolder3.adapter.messageSpanCache.get(Integer.valueOf(badgeViewHolder3.getAdapterPosition()));
                        textView9.setText(spannableStringBuilder2);
                        // A cached gift row returns before the icon code, so the icon is not
                        // reloaded for it.
                        return;
                    }
                    Context context5 = badgeViewHolder3.rootView.getContext();
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(context5.getString(com.whalemediamy.whalelive.R.string.send));
                    sb5.append(" ");
                    Gift gift;
                    String giftName;
                    // The gift name comes from AppUtils.getGiftName; with no gift the phrase ends
                    // in "null".
                    if (customMessageModel6 != null && (gift = customMessageModel6.getGift()) != null) {
                        giftName = AppUtils.getGiftName(gift);
                    } else {
                        giftName = null;
                    }
                    sb5.append(giftName);
                    String sb6 = sb5.toString();
                    SpannableStringBuilder buildTaggedText2 = badgeViewHolder3.buildTaggedText((customMessageModel6 != null ? customMessageModel6.getSenderName() : null) + " : " + sb6, customMessageModel6);
                    // Badges use the same order as the chat row: admin, then fans, then level on
                    // the fans result.
                    badgeViewHolder3.appendAdminBadge(buildTaggedText2, customMessageModel6);
                    SpannableStringBuilder appendLevelBadge2 = badgeViewHolder3.appendLevelBadge(badgeViewHolder3.appendFansBadge(buildTaggedText2, customMessageModel6), customMessageModel6);
                    Gift gift1;
                    String imageUrl;
                    if (customMessageModel6 != null && (gift1 = customMessageModel6.getGift()) != null) {
                        imageUrl = gift1.getImageUrl();
                    } else {
                        imageUrl = null;
                    }
                    // The icon is only added when the gift has a non-blank image URL; otherwise
                    // the text has no icon.
                    if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                        View view4 = badgeViewHolder3.giftBadgeView;
                        // The holder keeps one gift icon view and reuses it; the first gift bind
                        // on a holder inflates it without a parent.
                        if (view4 == null) {
                            view4 = LayoutInflater.from(badgeViewHolder3.rootView.getContext()).inflate(R.layout.layout_gift_message, (ViewGroup) null, false);
                        }
                        ((ImageView) view4.findViewById(R.id.giftIcon)).setImageDrawable(null);
                        // Clearing the drawable first stops a recycled icon from showing the
                        // previous gift's image while the new one loads.
                        HashMap<String, Boolean> hashMap = badgeViewHolder3.adapter.imageLoadedCache;
                        String str3 = null;
                        if (customMessageModel6 != null) {
                            Gift gift2 = customMessageModel6.getGift();
                            if (gift2 != null) {
                                str3 = gift2.getImageUrl();
                            }
                        }
                        // A TRUE entry for this URL sends Picasso straight into the ImageView with
                        // no callback; any other value uses GiftImageTarget, built from the holder
                        // and the message.
                        if (Intrinsics.areEqual(hashMap.get(str3), Boolean.TRUE)) {
                            Picasso imageLoader = Picasso.get();
                            Gift gift3;
                            String imageUrl2;
                            if (customMessageModel6 != null && (gift3 = customMessageModel6.getGift()) != null) {
                                imageUrl2 = gift3.getImageUrl();
                            } else {
                                imageUrl2 = null;
                            }
                            imageLoader.load(imageUrl2).into((ImageView) view4.findViewById(R.id.giftIcon), null);
                        } else {
                            String imageUrl3 = null;
                            GiftImageTarget giftImageTarget = new GiftImageTarget(badgeViewHolder3, customMessageModel6);
                            Picasso imageLoader2 = Picasso.get();
                            if (customMessageModel6 != null) {
                                Gift gift3 = customMessageModel6.getGift();
                                if (gift3 != null) {
                                    imageUrl3 = gift3.getImageUrl();
                                }
                            }
                            imageLoader2.load(imageUrl3).into(giftImageTarget);
                        }
                        // The icon view is appended to the built text as a span marked with the
                        // holder's giftTag, then stored back on the holder for reuse.
                        badgeViewHolder3.appendViewAsSpan(view4, appendLevelBadge2, badgeViewHolder3.giftTag);
                        badgeViewHolder3.giftBadgeView = view4;
                    }
                    // The gift phrase is rebuilt the same way as above so it can be found again in
                    // the final text, which now includes badges.
                    if ((customMessageModel6 != null ? customMessageModel6.getGift() : null) != null) {
                        // Colour the "send <gift>" part of the message
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append(badgeViewHolder3.rootView.getContext().getString(com.whalemediamy.whalelive.R.string.send));
                        sb7.append(" ");
                        Gift gift3 = customMessageModel6.getGift();
                        sb7.append(gift3 != null ? AppUtils.getGiftName(gift3) : null);
                        String sb8 = sb7.toString();
                        // The phrase is quoted so characters in a gift name are matched literally;
                        // only the first occurrence is coloured.
                        Pattern compile2 = Pattern.compile(Pattern.quote(sb8));
                        String obj2 = appendLevelBadge2.toString();
                        MatchResult matcherMatchResult2 = new Regex(compile2).find(obj2, 0);
                        // With no match, both offsets fall back to 0 and the span covers no
                        // characters.
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#34a7aa"));
                        IntRange range3;
                        int start2;
                        if (matcherMatchResult2 != null && (range3 = matcherMatchResult2.getRange()) != null) {
                            start2 = range3.getFirst();
                        } else {
                            start2 = 0;
                        }
                        IntRange range4;
                        int end2;
                        if (matcherMatchResult2 != null && (range4 = matcherMatchResult2.getRange()) != null) {
                            end2 = range4.getLast() + 1;
                        } else {
                            end2 = 0;
                        }
                        appendLevelBadge2.setSpan(foregroundColorSpan2, start2, end2, 33);
                    }
                    TextView textView10 = (TextView) badgeViewHolder3.findCachedView(R.id.message);
                    textView10.setText(appendLevelBadge2);
                    // Stored after display, as in the chat branch, so later binds of this position
                    // reuse it.
                    badgeViewHolder3.cacheMessage(customMessageModel6, appendLevelBadge2);
                }
            } else if (itemViewType2 == this.viewTypeFansJoin) {
                // Fans-join rows get their own background and an HTML-formatted announcement with
                // sender and badge names.
                BadgeViewHolder badgeViewHolder4 = (BadgeViewHolder) (!(viewHolder instanceof BadgeViewHolder) ? null : viewHolder);
                if (badgeViewHolder4 != null) {
                    CustomMessageModel customMessageModel7 = this.items.get(i);
                    ((LinearLayout) badgeViewHolder4.findCachedView(R.id.rootView)).setBackgroundResource(com.whalemediamy.whalelive.R.drawable.bg_rounded_corner_new_fans_join_announcement);
                    TextView textView11 = (TextView) badgeViewHolder4.findCachedView(R.id.message);
                    Context context6 = badgeViewHolder4.rootView.getContext();
                    Object[] objArr2 = new Object[2];
                    // Names are HTML-encoded before going into the HTML string, so a name like
                    // "a<b" becomes "a&lt;b" and shows literally instead of being read as markup.
                    objArr2[0] = htmlEncodeOrNull(customMessageModel7 != null ? customMessageModel7.getSenderName() : null);
                    FansModel fansModel = customMessageModel7 != null ? customMessageModel7.getFansModel() : null;
                    objArr2[1] = htmlEncodeOrNull(fansModel != null ? fansModel.getFansBadgeName() : null);
                    // The formatted string is parsed by AppUtils.fromHtml, which runs after the
                    // arguments are substituted.
                    textView11.setText(AppUtils.fromHtml(context6.getString(com.whalemediamy.whalelive.R.string.new_join_fan_group_message, objArr2)));
                }
            }
        }
    }

    /**
     * Picks a layout and holder per view type; it must stay in step with the branches in
     * onBindViewHolder, which cast the holder and skip binding on a mismatch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Header, plain chat, link, gift and fans-join rows all share item_message with a
        // BadgeViewHolder that receives this adapter.
        if (i == this.viewTypeHeader || i == 0 || i == this.viewTypeLinkWith || i == this.viewTypeGift || i == this.viewTypeFansJoin) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
            return new BadgeViewHolder(view, this);
        } else if (i == this.viewTypeJoinRoom || i == this.viewTypeLuckyDraw) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_join_room, viewGroup, false);
            return new CachedViewHolder(view);
        } else if (i == this.viewTypeTopUp || i == this.viewTypeFriendlyReminder) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friendly_reminder, viewGroup, false);
            return new BaseViewHolder(view);
        } else {
            // The loading type and any unlisted type get a progress holder.
            return ProgressViewHolder.create(viewGroup);
        }
    }

    /**
     * Stores the callback; the adapter starts with empty caches.
     */
    public MessageAdapter(ItemClickCallback<CustomMessageModel> itemClickCallback) {
        this.listener = itemClickCallback;
    }

    /**
     * Returns null for null input so a missing name reaches the format call as null rather than
     * failing in htmlEncode.
     */
    private static String htmlEncodeOrNull(String text) {
        return text != null ? TextUtils.htmlEncode(text) : null;
    }
}
