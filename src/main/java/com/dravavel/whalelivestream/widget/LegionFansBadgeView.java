/*
 * A badge view that pairs an icon image with a text label. The constructor fills both from theme
 * attributes and loads the icon URL through Picasso with a placeholder. configure sets everything
 * at once from runtime values and returns the view for chaining, while the single setters change
 * one part and schedule a redraw after a change. Icons fall back to the placeholder drawable when
 * no usable URL is given. Color strings that cannot be parsed are ignored, and runtime text sizes
 * are in sp with uniform auto-sizing.
 */
package com.dravavel.whalelivestream.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import androidx.core.widget.AutoSizeableTextView;

import java.util.HashMap;

import app.ui.res.AttrArrays;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LegionFansBadgeView extends LinearLayout {
    public HashMap viewCache;

    public LegionFansBadgeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_legion_fans_badge, this, true);
        Resources.Theme theme = context.getTheme();
        // The reads below use indices into AttrArrays.ATTRS_FOUR: 1 for the label text, 3 for its
        // size, 2 for its color and 0 for the icon URL.
        TypedArray obtainStyledAttributes = theme != null ? theme.obtainStyledAttributes(attributeSet, AttrArrays.ATTRS_FOUR, 0, 0) : null;
        if (obtainStyledAttributes != null) {
            if (obtainStyledAttributes.hasValue(1)) {
                String string = obtainStyledAttributes.getString(1);
                TextView textView = (TextView) findCachedView(R.id.badgeContent);
                Intrinsics.checkNotNullExpressionValue(textView, "badgeContent");
                textView.setText(string);
            }
            if (obtainStyledAttributes.hasValue(3)) {
                // A size from attributes is a pixel dimension, unlike configure and setTextSize,
                // which take sp.
                float dimension = obtainStyledAttributes.getDimension(3, 12.0f);
                ((TextView) findCachedView(R.id.badgeContent)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            }
            if (obtainStyledAttributes.hasValue(2)) {
                // The fallback -1 is opaque white, but it is not reached because hasValue was
                // checked.
                int color = obtainStyledAttributes.getColor(2, -1);
                ((TextView) findCachedView(R.id.badgeContent)).setTextColor(color);
            }
        }
        if (obtainStyledAttributes != null && obtainStyledAttributes.hasValue(0)) {
            String string2 = obtainStyledAttributes.getString(0);
            // The request has high priority and shows the placeholder until the image arrives.
            RequestCreator request = Picasso.get().load(string2);
            request.placeholder(R.drawable.placeholder_fans_badge);
            request.priority(Picasso.Priority.HIGH);
            request.into((ImageView) findCachedView(R.id.badgeIcon), null);
        } else {
            ((ImageView) findCachedView(R.id.badgeIcon)).setImageResource(R.drawable.placeholder_fans_badge);
        }
        // Recycling comes last because the icon step above still reads index 0 from the same
        // TypedArray.
        if (obtainStyledAttributes != null) {
            obtainStyledAttributes.recycle();
        }
    }

    public final LegionFansBadgeView configure(String text, float textSize, String textColor, String iconUrl, Target target) {
        // A null iconUrl, or one that StringsKt.isBlank accepts, shows the placeholder without starting a
        // request.
        if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
            if (target != null) {
                RequestCreator request = Picasso.get().load(iconUrl);
                request.placeholder(R.drawable.placeholder_fans_badge);
                // With a target, the loaded bitmap goes only to that target through
                // BadgeImageCallback; this branch leaves the badgeIcon view as it was and drops
                // load failures.
                request.into(new BadgeImageCallback(target));
            } else {
                RequestCreator request2 = Picasso.get().load(iconUrl);
                request2.placeholder(R.drawable.placeholder_fans_badge);
                // Unlike setIcon, this request keeps the default priority.
                request2.into((ImageView) findCachedView(R.id.badgeIcon), null);
            }
        } else {
            ((ImageView) findCachedView(R.id.badgeIcon)).setImageResource(R.drawable.placeholder_fans_badge);
        }
        TextView textView = (TextView) findCachedView(R.id.badgeContent);
        Intrinsics.checkNotNullExpressionValue(textView, "badgeContent");
        textView.setText(text);
        // A null or blank color string sets white (-1). A string that cannot be parsed keeps the
        // previous color, because the exception is swallowed.
        if (textColor == null || StringsKt.isBlank(textColor)) {
            ((TextView) findCachedView(R.id.badgeContent)).setTextColor(-1);
        } else {
            try {
                ((TextView) findCachedView(R.id.badgeContent)).setTextColor(Color.parseColor(textColor));
            } catch (Exception unused) {
            }
        }
        ((TextView) findCachedView(R.id.badgeContent)).setTextSize(2, textSize);
        TextView badgeContent = (TextView) findCachedView(R.id.badgeContent);
        // The cast truncates, so 11.9 gives a maximum of 11. The platform rejects a maximum that
        // is not above the minimum of 6, so textSize must be at least 7.
        int maxSize = (int) textSize;
        // Auto-size from 6 up to the given size; older platforms go through the compat interface.
        if (Build.VERSION.SDK_INT >= 27) {
            // The arguments are minimum 6, maximum maxSize, step 1 and unit 2, which is
            // COMPLEX_UNIT_SP.
            badgeContent.setAutoSizeTextTypeUniformWithConfiguration(6, maxSize, 1, 2);
        } else if (badgeContent instanceof AutoSizeableTextView) {
            ((AutoSizeableTextView) badgeContent).setAutoSizeTextTypeUniformWithConfiguration(6, maxSize, 1, 2);
        }
        // Returning this lets callers chain further setters after configure.
        return this;
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view found once is reused on later calls, but a missing id stores null and is looked
        // up again each time.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final void setIcon(String str) {
        // A null or blank URL shows the placeholder at once; otherwise Picasso shows it while a
        // high-priority request loads.
        if (str == null || StringsKt.isBlank(str)) {
            ((ImageView) findCachedView(R.id.badgeIcon)).setImageResource(R.drawable.placeholder_fans_badge);
        } else {
            RequestCreator request = Picasso.get().load(str);
            request.priority(Picasso.Priority.HIGH);
            request.placeholder(R.drawable.placeholder_fans_badge);
            request.into((ImageView) findCachedView(R.id.badgeIcon), null);
        }
        postInvalidate();
    }

    public final void setLocalIcon(String str) {
        if (str != null && !StringsKt.isBlank(str)) {
        }
        ((ImageView) findCachedView(R.id.badgeIcon)).setImageResource(R.drawable.placeholder_fans_badge);
        postInvalidate();
    }

    public final void setText(String str) {
        TextView textView = (TextView) findCachedView(R.id.badgeContent);
        Intrinsics.checkNotNullExpressionValue(textView, "badgeContent");
        textView.setText(str);
        postInvalidate();
    }

    /**
     * Null input, or input that StringsKt.isBlank accepts, is ignored and the current color stays.
     */
    public final void setTextColor(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Anything else throws,
        // which is swallowed and skips the redraw.
        try {
            ((TextView) findCachedView(R.id.badgeContent)).setTextColor(Color.parseColor(str));
            postInvalidate();
        } catch (Exception unused) {
        }
    }

    /**
     * The size is in sp, and the auto-size rule from configure applies: the truncated size becomes
     * the maximum, so it must be above 6.
     */
    public final void setTextSize(float textSize) {
        ((TextView) findCachedView(R.id.badgeContent)).setTextSize(2, textSize);
        TextView badgeContent = (TextView) findCachedView(R.id.badgeContent);
        int maxSize = (int) textSize;
        if (Build.VERSION.SDK_INT >= 27) {
            badgeContent.setAutoSizeTextTypeUniformWithConfiguration(6, maxSize, 1, 2);
        } else if (badgeContent instanceof AutoSizeableTextView) {
            ((AutoSizeableTextView) badgeContent).setAutoSizeTextTypeUniformWithConfiguration(6, maxSize, 1, 2);
        }
        postInvalidate();
    }
}
