/*
 * Image getter for Html that returns a placeholder drawable at once and lets Picasso fill it
 * later. The TextView and maxWidth held here are read by that drawable when the bitmap arrives.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class TextImageGetter implements Html.ImageGetter {
    public TextView textView = null;
    public int maxWidth;

    public TextImageGetter(TextView textView, int maxWidth) {
        this.textView = textView;
        this.maxWidth = maxWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The returned drawable has empty bounds until loading finishes, so the image takes no
        // space at first.
        HtmlImageDrawable drawable = new HtmlImageDrawable(this);
        Picasso.get()
                .load(source)
                .into(drawable);
        return drawable;
    }
}
