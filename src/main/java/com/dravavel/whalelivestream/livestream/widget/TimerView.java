/*
 * Draws a ring (opaque red unless the layout sets a colour) that runs clockwise from twelve
 * o'clock for sweepAngle degrees. The ring is painted into an offscreen bitmap. onDraw paints a
 * pie slice, erases its inner oval and copies the bitmap onto the view's canvas. onSizeChanged
 * must run before onDraw because it creates the bitmap, its canvas and both bounds.
 */
package com.dravavel.whalelivestream.livestream.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.common.ApiCodes;

public class TimerView extends View {
    public Paint arcPaint;

    public Paint clearPaint;

    /**
     * Arc length in degrees, drawn clockwise from 270 (the top); 0 or less draws nothing, and 90
     * gives a quarter ring from twelve to three o'clock.
     */
    public float sweepAngle;

    public RectF viewBounds;

    public RectF ovalBounds;

    public ValueAnimator animator;

    public Bitmap bitmap;
    public Canvas canvas;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int mRingColor = 0xFFFF0000;
        if (attrs != null) {
            // Only index 0 of the styled attributes is read, as the ring colour; when it is absent
            // the colour stays 0xFFFF0000.
            TypedArray array = context.obtainStyledAttributes(attrs, ApiCodes.CODES);
            if (array != null) {
                mRingColor = array.getColor(0, 0xFFFF0000);
                array.recycle();
            }
        }
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(mRingColor);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.TRANSPARENT);
        // CLEAR mode erases whatever it covers in the bitmap, which is how the ring's hollow
        // centre is cut out.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void stopAnimation() {
        // Acts only while the animation runs; resetting sweepAngle to 0 makes the next onDraw show
        // an empty bitmap.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
            sweepAngle = 0f;
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        if (width != oldwidth || height != oldheight) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas = new Canvas(bitmap);
        }
        super.onSizeChanged(width, height, oldwidth, oldheight);
        // The inset is 3% of the width on every side: a 200×200 view gives 6, an oval of
        // (6,6,194,194) and a 6-pixel ring.
        float boundsOffset = getWidth() * 0.03F;
        viewBounds = new RectF(0, 0, getWidth(), getHeight());
        ovalBounds = new RectF(viewBounds.left + boundsOffset, viewBounds.top + boundsOffset, viewBounds.right - boundsOffset, viewBounds.bottom - boundsOffset);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Wipes the previous frame from the bitmap; without it a shrinking sweep would leave old
        // arc pixels behind.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (sweepAngle > 0) {
            // A pie slice with its inner oval cleared leaves a ring segment
            this.canvas.drawArc(viewBounds, 270, sweepAngle, true, arcPaint);
            this.canvas.drawOval(ovalBounds, clearPaint);
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the view square: the height follows the width spec
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
