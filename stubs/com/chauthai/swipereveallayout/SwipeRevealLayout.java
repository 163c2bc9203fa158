/*
 * Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout of SwipeRevealLayout, which no
 * registry here serves: a ViewGroup of two children, the secondary view (first child) behind the
 * main view (second child). Dragging the main view to the left, or open(), uncovers the secondary
 * view at the right edge; close() covers it again. The listener hears of drags and of the layout
 * coming to rest open or closed after a drag or an animated open/close.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Lets the main view (second child) be dragged or animated left to uncover the secondary view
 * (first child) at the right edge, tracking its offset and telling the listener of slides and of
 * coming to rest; unlike the library, it reads no attributes from attrs, so it never offers the
 * library's other drag edges or modes.
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * These methods have empty defaults here, whereas the library declares them abstract.
     */
    public interface SwipeListener {
        default void onClosed(SwipeRevealLayout view) {
        }

        default void onOpened(SwipeRevealLayout view) {
        }

        default void onSlide(SwipeRevealLayout view, float slideOffset) {
        }
    }

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    /** Whether the layout is (or is settling towards) open. */
    private boolean open;
    /** Left offset of the main view: 0 closed, minus the secondary view's width open. */
    private int mainOffset;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void open(boolean animation) {
        move(true, animation);
    }

    public void close(boolean animation) {
        move(false, animation);
    }

    private void move(boolean toOpen, boolean animation) {
        open = toOpen;
        View main = getMainView();
        if (main == null) {
            return;
        }
        int target = toOpen ? -getSecondaryWidth() : 0;
        if (animation && dragHelper.smoothSlideViewTo(main, target, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            mainOffset = target;
            requestLayout();
        }
    }

    private View getMainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getSecondaryWidth() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (getChildCount() > 0) {
            View secondary = getChildAt(0);
            secondary.layout(right - secondary.getMeasuredWidth(), top, right, top + secondary.getMeasuredHeight());
        }
        View main = getMainView();
        if (main != null) {
            if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mainOffset = open ? -getSecondaryWidth() : 0;
            }
            main.layout(left + mainOffset, top, left + mainOffset + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getMainView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getSecondaryWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int start = getPaddingLeft();
            return Math.max(start - getSecondaryWidth(), Math.min(left, start));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getSecondaryWidth();
            int offset = releasedChild.getLeft() - getPaddingLeft();
            // Any leftward release speed opens and any rightward one closes, with none of the
            // library's minimum fling speed; only a release at zero speed is decided by whether
            // more than half the secondary width is shown.
            open = xvel < 0 || (xvel == 0 && -offset > width / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? -width : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mainOffset = left - getPaddingLeft();
            int width = getSecondaryWidth();
            if (swipeListener != null && width > 0) {
                swipeListener.onSlide(SwipeRevealLayout.this, -mainOffset / (float) width);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && swipeListener != null) {
                if (open) {
                    swipeListener.onOpened(SwipeRevealLayout.this);
                } else {
                    swipeListener.onClosed(SwipeRevealLayout.this);
                }
            }
        }
    }
}
