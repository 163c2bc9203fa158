package app.media;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import l2.t.a.p0;

public class TextImageGetter implements Html.ImageGetter {
    public TextView textView = null;
    public int maxWidth;

    public TextImageGetter(TextView textView, int maxWidth) {
        this.textView = textView;
        this.maxWidth = maxWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        HtmlImageDrawable drawable = new HtmlImageDrawable(this);
        p0.d()
                .e(source)
                .d(drawable);
        return drawable;
    }
}
