/*
 * Renders a chat message's badges (level, fan badge, fan role and gift) as inline images inside
 * its text. The caller first runs buildTaggedText to put a placeholder tag into the text for each
 * badge whose URL is non-blank. Each append method then inflates its badge view once or reuses it,
 * fills it from that URL, and passes it to appendViewAsSpan, which draws the view to a bitmap and
 * lays it over its tag. The adapter's imageLoadedCache decides whether a load target is passed.
 * cacheMessage then saves the finished text into the adapter's messageSpanCache.
 */
package app.live.room.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.input.listener.MessageAdapter;
import app.span.BadgeImageSpan;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.widget.LegionFansBadgeView;
import com.whalemediamy.whalelive.livestream.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.squareup.picasso.Picasso;

public final class BadgeViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public final MessageAdapter adapter;

    /**
     * Placeholder written into the text by buildTaggedText; appendLevelBadge lays its image over
     * the first occurrence. The three tags below work the same way for their own badges.
     */
    public final String levelTag = "@LEVELBADGE";

    public final String fansTag = "@FANBADGE";

    public final String adminTag = "@ADMINBADGE";

    public final String giftTag = "@GIFT";
    /**
     * The adapter supplies imageLoadedCache, which maps a badge URL to whether its image has
     * loaded, and messageSpanCache, where cacheMessage stores finished text.
     */
    public BadgeViewHolder(View containerView,final MessageAdapter adapter) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.rootView = containerView;
        this.adapter = adapter;

    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Adds a tag only when its URL is non-null and passes the same StringsKt.isBlank test that the
     * append methods use. This keeps every append call paired with a tag in the text.
     */
    public final SpannableStringBuilder buildTaggedText(String text, CustomMessageModel message){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        String levelURL = message!=null?message.getLevelURL():null;
        if(levelURL!=null && !StringsKt.isBlank(levelURL)){
            // Each insert at index 0 puts the newest tag first, so with all three URLs set, "hi"
            // becomes "@ADMINBADGE @FANBADGE @LEVELBADGE hi". The space goes in before the tag, so
            // it ends up after it.
            spannableStringBuilder.insert(0," ");
            spannableStringBuilder.insert(0,levelTag);

        }
        String fansBadgeURL = message!=null?message.getFansBadgeURL():null;
        if(fansBadgeURL!=null && !StringsKt.isBlank(fansBadgeURL)){
            spannableStringBuilder.insert(0," ");
            spannableStringBuilder.insert(0,fansTag);

        }
        String fanRoleURL = message!=null?message.getFanRoleURL():null;
        if(fanRoleURL!=null && !StringsKt.isBlank(fanRoleURL)){
            spannableStringBuilder.insert(0," ");
            spannableStringBuilder.insert(0,adminTag);

        }
        Gift gift = message!=null?message.getGift():null;
        String giftImageUrl = gift!=null?gift.getImageUrl():null;
        if(giftImageUrl!=null && !StringsKt.isBlank(giftImageUrl)){
            // The gift tag goes at the very end with no space, e.g. "...hi@GIFT".
            spannableStringBuilder.insert(spannableStringBuilder.toString().length(),giftTag);

        }
        return spannableStringBuilder;
    }

    // Renders the view into a bitmap and sets it as an image span over the first occurrence of the tag.
    public final SpannableStringBuilder appendViewAsSpan(View view, SpannableStringBuilder builder, String tag) {
        Context context = getRootView().getContext();
        // UNSPECIFIED specs let the view take its natural size. Bitmap.createBitmap throws on a
        // zero width or height, so the badge view must measure larger than zero.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        view.draw(canvas);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, createBitmap);
        bitmapDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bitmapDrawable.draw(canvas);
        BadgeImageSpan badgeImageSpan = new BadgeImageSpan(bitmapDrawable);
        // indexOf returns -1 when the tag is absent, and setSpan then throws, so the tag must
        // already be in the text. Only the first occurrence is covered. For example, "@FANBADGE"
        // at index 12 gives a span from 12 to 21. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // inserted at either edge stays outside the image.
        int indexOf = StringsKt.indexOf(builder, tag, 0, false);
        int length = tag.length() + indexOf;
        builder.setSpan(badgeImageSpan, indexOf, length, 33);
        return builder;
    }

    public final SpannableStringBuilder appendFansBadge(SpannableStringBuilder builder, CustomMessageModel message) {
        String fansBadgeURL = message!=null?message.getFansBadgeURL():null;
        if(fansBadgeURL==null || StringsKt.isBlank(fansBadgeURL)){
            return builder;
        }
        // One fan-badge view per holder, reused on every later call.
        View view = fansBadgeView;
        if (view == null) {
            View inflate = LayoutInflater.from(getRootView().getContext()).inflate(R.layout.layout_fans_badge, null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026_fans_badge, null, false)");
            view = inflate;
        } else {
            Intrinsics.checkNotNull(view);
        }
        // A URL missing from the map counts as not loaded, because areEqual(null, true) is false.
        // A loaded image gets a null target. Otherwise a FansBadgeTarget built from this holder
        // and the message is passed.
        if(Intrinsics.areEqual(adapter.imageLoadedCache.get( (message!=null? message.getFansBadgeURL() : null)),true)){
            ((LegionFansBadgeView)view.findViewById(R.id.fanBadgeView)).configure(message
                    !=null? message.getFansBadgeName() : null,7.0F,message!=null?message.getFansBadgeTextColor() :null,message!=null?message.getFansBadgeURL() : null,null);
        }else{
            ((LegionFansBadgeView)view.findViewById(R.id.fanBadgeView)).configure(message
                    !=null? message.getFansBadgeName() : null,7.0F,message!=null?message.getFansBadgeTextColor() :null,message!=null?message.getFansBadgeURL() : null,new FansBadgeTarget(this,message));
        }

        // The bitmap captures the view as it looks right now, so an image that finishes loading
        // later is not in this span.
        appendViewAsSpan(view, builder, fansTag);
        this.fansBadgeView = view;
        return builder;
    }

    public final SpannableStringBuilder appendAdminBadge(SpannableStringBuilder builder, CustomMessageModel message) {
        String fanRoleURL = message!=null?message.getFanRoleURL():null;
        if(fanRoleURL==null || StringsKt.isBlank(fanRoleURL)){
            return builder;
        }
        View view = adminBadgeView;
        if (view == null) {
            // The fan role uses the same layout as the level badge but keeps its own view field,
            // so one message can show both.
            View inflate = LayoutInflater.from(getRootView().getContext()).inflate(R.layout.layout_user_level_badge, null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026level_badge, null, false)");
            view = inflate;
        } else {
            Intrinsics.checkNotNull(view);
        }
        ((ImageView)view.findViewById(R.id.levelTag)).setImageDrawable(null);
        if(Intrinsics.areEqual((adapter.imageLoadedCache.get(message!=null?message.getFanRoleURL():null)), true)){
            Picasso.get().load(message!=null?message.getFanRoleURL():null).into((ImageView)view.findViewById(R.id.levelTag), null);
        }else{
            // While the image is not yet marked loaded, Picasso loads into a FanRoleTarget built
            // from this holder and the message, not into the ImageView.
            Picasso.get().load(message!=null?message.getFanRoleURL():null).into(new FanRoleTarget(this, message));

        }
        appendViewAsSpan(view, builder, adminTag);
        this.adminBadgeView = view;
        return builder;
    }

    public final SpannableStringBuilder appendLevelBadge(SpannableStringBuilder builder, CustomMessageModel message) {
        String levelURL = message!=null?message.getLevelURL():null;
        if(levelURL==null || StringsKt.isBlank(levelURL)){
            return builder;
        }
        View view = levelBadgeView;
        if (view == null) {
            View inflate = LayoutInflater.from(getRootView().getContext()).inflate(R.layout.layout_user_level_badge, null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026level_badge, null, false)");
            view = inflate;
        } else {
            Intrinsics.checkNotNull(view);
        }
        ((ImageView)view.findViewById(R.id.levelTag)).setImageDrawable(null);
        if(Intrinsics.areEqual((adapter.imageLoadedCache.get(message!=null?message.getLevelURL():null)), true)){
            Picasso.get().load(message!=null?message.getLevelURL():null).into((ImageView)view.findViewById(R.id.levelTag), null);
        }else{
            // The level badge follows the same loaded or not-loaded split, with a
            // LevelImageTarget.
            Picasso.get().load(message!=null?message.getLevelURL():null).into(new LevelImageTarget(this, message));

        }

        appendViewAsSpan(view, builder, levelTag);
        this.levelBadgeView = view;
        return builder;
    }

    // Looks up a child of the root view, remembering each result by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is boxed as the key. A null lookup result is stored, but get then returns
        // null again, so the next call searches the view tree again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View containerView = getRootView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;

                 public View levelBadgeView;
                 public View adminBadgeView;
                 public View fansBadgeView;
                 public View giftBadgeView;

    // Stores the span for this position once every badge image it shows has been loaded.
    public final void cacheMessage(CustomMessageModel message, SpannableStringBuilder span) {
        // Each flag is true when its URL is null or blank, or is marked loaded. For example, a
        // loaded level URL, no fan-badge URL and an unloaded gift URL leave isGiftBadgeReady
        // false, so nothing is stored on this call.
        String fansBadgeURL = message != null ? message.getFansBadgeURL() : null;
        boolean isFansBadgeReady = fansBadgeURL == null || StringsKt.isBlank(fansBadgeURL)
                || Intrinsics.areEqual(adapter.imageLoadedCache.get(fansBadgeURL), Boolean.TRUE);

        String levelURL = message != null ? message.getLevelURL() : null;
        boolean isLevelBadgeReady = levelURL == null || StringsKt.isBlank(levelURL)
                || Intrinsics.areEqual(adapter.imageLoadedCache.get(levelURL), Boolean.TRUE);

        Gift gift = message != null ? message.getGift() : null;
        String giftImageUrl = gift != null ? gift.getImageUrl() : null;
        boolean isGiftBadgeReady = giftImageUrl == null || StringsKt.isBlank(giftImageUrl)
                || Intrinsics.areEqual(adapter.imageLoadedCache.get(giftImageUrl), Boolean.TRUE);

        String fanRoleURL = message != null ? message.getFanRoleURL() : null;
        boolean isFanRoleBadgeReady = fanRoleURL == null || StringsKt.isBlank(fanRoleURL)
                || Intrinsics.areEqual(adapter.imageLoadedCache.get(fanRoleURL), Boolean.TRUE);

        if (isFansBadgeReady && isLevelBadgeReady && isGiftBadgeReady && isFanRoleBadgeReady) {
            // Keyed by getAdapterPosition(). A span is stored only when none of its four images is
            // still pending.
            adapter.messageSpanCache.put(getAdapterPosition(), span);
        }
    }
}
