/*
 * Wraps the Material bottom sheet behavior with a public switch, touchEnabled, that each touch and
 * nested-scroll callback checks before delegating to the superclass. While the flag is true the
 * sheet drags, flings and reacts to nested scrolling as usual. While it is false, each override
 * returns false or does nothing, so the sheet stays where it is. The flag is read on every event,
 * so changing it takes effect from the next event.
 */
package com.dravavel.whalelivestream.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    // When false, the sheet ignores touch events and nested scrolling.
    public boolean touchEnabled = true;

    public LockableBottomSheetBehavior() {
    }

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) constructor when the behavior is
     * declared from a layout attribute, and the layout attributes pass on to the Material parent.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Returning false tells CoordinatorLayout the event was not consumed, so the event goes on
        // to other views.
        return this.touchEnabled ? super.onTouchEvent(parent, child, event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return this.touchEnabled ? super.onInterceptTouchEvent(parent, child, event) : false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        boolean enabled = this.touchEnabled;
        boolean accepted = false;
        if (enabled) {
            // Reset the nested scroll state and accept only vertical scrolls.
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
            // Bit value 2 is the vertical scroll axis flag. A horizontal-only scroll (axes 1) is
            // refused, while a vertical one (axes 2, or 3 for both) is accepted.
            if ((axes & 2) != 0) {
                accepted = true;
            }
        }

        return accepted;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return this.touchEnabled ? super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) : false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (this.touchEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (this.touchEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }
}
