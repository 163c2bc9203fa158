/*
 * Placeholder drawable for HTML images that also serves as a Picasso target. It draws nothing
 * until Picasso delivers a bitmap. Then it wraps the bitmap, scales it to the holder's maxWidth
 * while keeping the aspect ratio, gives itself the same bounds, and sets the holder's TextView
 * text again so the view measures the new size. A failed load leaves it empty.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dravavel.whalelivestream.MyApplication;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class HtmlImageDrawable extends BitmapDrawable implements Target {
    public final TextImageGetter holder;
    /**
     * Null until a bitmap loads, and draw skips it while it is null.
     */
    public Drawable image;
    public HtmlImageDrawable(final TextImageGetter textImageGetter) {
        super();
        this.holder = textImageGetter;
    }

    @Override
    public void onPrepareLoad(Drawable placeholder) { }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        image = new BitmapDrawable(MyApplication.instance.getResources(), bitmap);
        int intrinsicWidth = image.getIntrinsicWidth();
        double intrinsicHeight = image.getIntrinsicHeight();
        double dIntrinsicWidth = intrinsicWidth;
        // Height over width, computed in double. Example: a 400x300 bitmap with maxWidth 800 gives
        // ratio 0.75 and height 600.
        double ratio = intrinsicHeight / dIntrinsicWidth;
        int maxWidth = this.holder.maxWidth;
        double dMaxWidth = maxWidth;
        int height = (int) (ratio * dMaxWidth);
        image.setBounds(0, 0, maxWidth, height);
        // The bounds on this drawable decide the space the image span takes in the text, and the
        // inner image needs the same bounds to draw at that size.
        setBounds(0, 0, maxWidth, height);

        // re-setting the text forces the TextView to lay out again with the loaded image
        if (this.holder.textView != null) {
            this.holder.textView.setText(this.holder.textView.getText());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Exceptions thrown while drawing are swallowed.
        try {
            if (this.image != null) {
                this.image.draw(canvas);
            }
        } catch (Exception e) {
        }
    }
}
