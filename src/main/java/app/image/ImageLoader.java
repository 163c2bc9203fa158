/*
 * Fills a SimpleDraweeView through Fresco using the settings in an ImageLoadOptions. Callers fill
 * options directly or through the chained setters, set options.view, then call load. load builds a
 * new hierarchy with scale types, placeholder, failure and retry images, and optional rounding. It
 * then picks one source from uri, fileUrl or file and installs a controller with a request for it.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {
    /**
     * Created by the constructor with the given context; load reads it on every call, so changes
     * made between calls take effect.
     */
    public ImageLoadOptions options;

    public ImageLoader(Context context) {
        options = new ImageLoadOptions(context);
    }

    // Chained setters of the options, for callers that build a load in one expression.

    public ImageLoader setImageUrl(String url) {
        options.fileUrl = url;
        return this;
    }

    public ImageLoader setImageView(SimpleDraweeView view) {
        options.view = view;
        return this;
    }

    public ImageLoader setCircle(boolean circle) {
        options.circle = circle;
        return this;
    }

    public ImageLoader setPlaceholderResId(int placeholderResId) {
        options.placeholderResId = placeholderResId;
        return this;
    }

    public ImageLoader setOverlayScaleType(ScalingUtils.ScaleType scaleType) {
        options.overlayScaleType = scaleType;
        return this;
    }

    public ImageLoader setActualScaleType(ScalingUtils.ScaleType scaleType) {
        options.actualScaleType = scaleType;
        return this;
    }

    public void load() {
        Context context = options.context;
        // Does nothing when there is no context or the context is an Activity that is finishing.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            ScalingUtils.ScaleType overlayScaleType;
            ScalingUtils.ScaleType actualScaleType;
            // A null overlay type falls back to FIT_CENTER; it is used for the placeholder,
            // failure and retry images.
            if (options.overlayScaleType != null) {
                overlayScaleType = options.overlayScaleType;
            } else {
                overlayScaleType = ScalingUtils.ScaleType.FIT_CENTER;
            }
            Resources resources = options.context.getResources();
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);
            if (options.actualScaleType != null) {
                actualScaleType = options.actualScaleType;
            } else {
                // A null actual type falls back to FOCUS_CROP for the loaded image.
                actualScaleType = ScalingUtils.ScaleType.FOCUS_CROP;
            }
            builder.setActualImageScaleType(actualScaleType);
            // A 1 ms fade, so the image appears with practically no fade-in.
            builder.setFadeDuration(1);
            builder.setFailureImageScaleType(overlayScaleType);
            builder.setPlaceholderImageScaleType(overlayScaleType);
            builder.setRetryImageScaleType(overlayScaleType);
            GenericDraweeHierarchy newHierarchy = builder.build();
            // Replaces the view's hierarchy on each call, so images or rounding from an earlier
            // load on the same view are not kept.
            options.view.setHierarchy(newHierarchy);
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) options.view.getHierarchy();
            int i = options.placeholderResId;
            // A placeholderResId of 0 means none was set, and a transparent color is used instead;
            // the same rule applies to the retry and failure images below.
            if (i == 0) {
                i = android.R.color.transparent;
            }
            hierarchy.setFailureImage(i, overlayScaleType);
            hierarchy = (GenericDraweeHierarchy) options.view.getHierarchy();
            i = options.placeholderResId;
            if (i == 0) {
                i = android.R.color.transparent;
            }
            hierarchy.setPlaceholderImage(i, overlayScaleType);
            hierarchy = (GenericDraweeHierarchy) options.view.getHierarchy();
            i = options.placeholderResId;
            if (i == 0) {
                i = android.R.color.transparent;
            }
            hierarchy.setRetryImage(i, overlayScaleType);

            RoundingParams rounding;
            // circle takes precedence over cornerRadius: circle true with cornerRadius 8 still
            // gives a circle, and borderWidth is applied only on this branch.
            if (options.circle) {
                rounding = RoundingParams.fromCornersRadius(1.0f);
                rounding.setRoundAsCircle(true);
                rounding.setBorderWidth(options.borderWidth);
                ((GenericDraweeHierarchy) options.view.getHierarchy()).setRoundingParams(rounding);
            } else if (options.cornerRadius > 0.0f) {
                rounding = RoundingParams.fromCornersRadius(1.0f);
                float radius = options.cornerRadius;
                rounding.setCornersRadius(radius);
                ((GenericDraweeHierarchy) options.view.getHierarchy()).setRoundingParams(rounding);
            }

            Uri uri;

            // Source priority is uri, then a non-empty fileUrl, then file; with none of them set
            // the view gets an empty URI and shows only its placeholder.
            if (TextUtils.isEmpty(options.fileUrl) && options.file == null && options.uri == null) {
                options.view.setImageURI("");
            } else {
                if (options.uri != null) {
                    uri = options.uri;
                } else {
                    if (!TextUtils.isEmpty(options.fileUrl)) {
                        uri = Uri.parse(options.fileUrl);
                    } else {
                        File file = options.file;
                        if (file == null) {
                            return;
                        }
                        uri = Uri.fromFile(file);
                    }
                }

                // Drop any cached copy of this image before loading it again
                if (options.requiresPipeline) {
                    Fresco.getImagePipeline().evictFromCache(uri);
                }

                // Sets the URI on the view first; the controller built below then replaces the one
                // this call installs.
                options.view.setImageURI(uri);
                boolean noResize = options.noResize;

                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                // Decode at 360x360 unless resizing is turned off
                if (!noResize) {
                    // ResizeOptions asks Fresco to decode the image downsampled toward 360x360
                    // instead of at its full resolution.
                    requestBuilder.setResizeOptions(new ResizeOptions(360, 360));
                }

                // Allows Fresco to show a thumbnail preview first when the source is a local file.
                requestBuilder.setLocalThumbnailPreviewsEnabled(true);
                ImageRequest request = requestBuilder.build();
                AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(request);
                controllerBuilder.setAutoPlayAnimations(options.callerContext);
                // Passing the controller the view already has lets Fresco reuse it for the new
                // request instead of creating a fresh one.
                controllerBuilder.setOldController(options.view.getController());

                AbstractDraweeController controller = controllerBuilder.build();
                options.view.setController(controller);
            }
        }
    }
}
