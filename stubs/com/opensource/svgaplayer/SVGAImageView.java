/*
 * Stand-in for com.opensource.svgaplayer.SVGAImageView of SVGAPlayer-Android, which no registry here
 * serves: an ImageView that plays an SVGA animation. The stand-in draws nothing; a started animation
 * ends at once, and the callback hears onFinished on the main thread after startAnimation returns
 * (so a callback set right after the start still hears it).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        animating = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!animating) {
                return;
            }
            animating = false;
            SVGACallback listener = callback;
            if (listener != null) {
                listener.onFinished();
            }
        });
    }
}
