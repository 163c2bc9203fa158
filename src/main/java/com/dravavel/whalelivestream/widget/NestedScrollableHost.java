/*
 * A FrameLayout that, while disableScroll is set, asks its ancestors not to intercept touch
 * events, so its child keeps gestures that an enclosing scrolling parent would otherwise take. The
 * flag is read again on each onInterceptTouchEvent call.
 */
package com.dravavel.whalelivestream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Read each time a touch passes through onInterceptTouchEvent; it is false by default.
     */
    public boolean disableScroll;

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(context)");
        viewConfiguration.getScaledTouchSlop();
    }

    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        if (!(parent instanceof View)) {
            parent = null;
        }
        while (true) {
            View view = (View) parent;
            if (view == null || (view instanceof ViewPager2)) {
                return (ViewPager2) (!(view instanceof ViewPager2) ? null : view);
            }
            parent = view.getParent();
            if (!(parent instanceof View)) {
                parent = null;
            }
        }
    }

    // While scrolling is disabled, the parent is kept from intercepting touches.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Passing false on each event also lifts an earlier disallow request, so clearing the flag
        // takes effect from the next touch event. The request travels up through every ancestor.
        getParent().requestDisallowInterceptTouchEvent(this.disableScroll);
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * This has no effect until the next touch event reaches onInterceptTouchEvent.
     */
    public final void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }
}
