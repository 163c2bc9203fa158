/*
 * Mutable settings read by ImageLoader.load; callers set its public fields directly or through
 * ImageLoader's setters, then call load.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageLoadOptions {
    public Context context;
    public boolean circle;
    public int placeholderResId;
    public String fileUrl;
    /**
     * When true, load evicts the chosen URI from Fresco's image pipeline cache before loading it.
     */
    public boolean requiresPipeline;
    public SimpleDraweeView view;
    public Uri uri;
    public ScalingUtils.ScaleType overlayScaleType;
    public ScalingUtils.ScaleType actualScaleType;
    /**
     * Applied only when circle is false and the value is above zero.
     */
    public float cornerRadius;
    // Border drawn around a circle image; 0 draws none.
    public float borderWidth;
    public boolean noResize;
    /**
     * Passed to setAutoPlayAnimations, so it controls whether animated images start playing.
     */
    public boolean callerContext;
    public File file;

    public ImageLoadOptions(Context context) {
        this.context = context;
    }
}
