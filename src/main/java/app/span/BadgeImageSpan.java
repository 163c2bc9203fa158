package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span for the badges drawn into a chat line. The badge is centred on the line's text
 * instead of sitting on the baseline, so a badge taller or shorter than the text stays aligned
 * with it.
 */
public final class BadgeImageSpan extends ImageSpan {

    public BadgeImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect bounds = drawable.getBounds();
        if (fm != null) {
            // The line grows to fit the badge, spread evenly above and below the text's centre.
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;
            int centerY = fontMetrics.ascent + fontHeight / 2;
            int halfHeight = Math.max(bounds.height(), fontHeight) / 2;
            fm.ascent = centerY - halfHeight;
            fm.top = fm.ascent;
            fm.descent = centerY + halfHeight;
            fm.bottom = fm.descent;
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // y is the baseline; the text's centre lies halfway between its ascent and descent.
        int transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
