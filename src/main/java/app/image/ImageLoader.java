package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;

import l2.g.f.d.h;
import l2.g.f.f.a0;
import l2.g.f.f.q;
import l2.g.f.f.v;
import l2.g.f.g.a;
import l2.g.f.g.b;
import l2.g.f.g.e;
import l2.g.i.c.p;
import l2.g.i.e.f;
import l2.g.i.e.g;
import l2.g.i.p.d;

/**
 * Builds a Fresco hierarchy and controller for options.view from options. options.view must be set
 * before load is called.
 */
public class ImageLoader {
    public ImageLoadOptions options;

    public ImageLoader(Context context) {
        options = new ImageLoadOptions(context);
    }

    public void load() {
        Context context = options.context;
        // Nothing loads without a context or while the hosting activity is finishing.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            q overlayScaleType;
            q actualScaleType;
            // Unset scale types fall back to fixed defaults. The overlay type is reused for
            // several hierarchy slots.
            if (options.overlayScaleType != null) {
                overlayScaleType = options.overlayScaleType;
            } else {
                overlayScaleType = v.b;
            }
            Resources resources = options.context.getResources();
            b builder = new b(resources);
            if (options.actualScaleType != null) {
                actualScaleType = options.actualScaleType;
            } else {
                actualScaleType = a0.b;
            }
            builder.l = actualScaleType;
            builder.b = 1;
            builder.i = overlayScaleType;
            builder.e = overlayScaleType;
            builder.g = overlayScaleType;
            a newHierarchy = builder.a();
            options.view.setHierarchy(newHierarchy);
            a hierarchy = (a) options.view.getHierarchy();
            // A placeholder id of 0 means none, so transparent is used. The same drawable and
            // scale type go to layers 5, 1 and 4.
            int i = options.placeholderResId;
            if (i == 0) {
                i = android.R.color.transparent;
            }
            hierarchy.i(5, hierarchy.b_3.getDrawable(i));
            hierarchy.f(5).q(overlayScaleType);
            hierarchy = (a) options.view.getHierarchy();
            i = options.placeholderResId;
            if (i == 0) {
                i = android.R.color.transparent;
            }
            hierarchy.i(1, hierarchy.b_3.getDrawable(i));
            hierarchy.f(1).q(overlayScaleType);
            hierarchy = (a) options.view.getHierarchy();
            i = options.placeholderResId;
            if (i == 0) {
                i = android.R.color.transparent;
            }
            hierarchy.i(4, hierarchy.b_3.getDrawable(i));
            hierarchy.f(4).q(overlayScaleType);

            e rounding;
            // circle wins over cornerRadius. A radius of 0 or less applies no rounding.
            if (options.circle) {
                rounding = new e();
                if (rounding.c == null) {
                    rounding.c = new float[8];
                }
                Arrays.fill(rounding.c, 1.0f);
                rounding.b = true;
                ((a) options.view.getHierarchy()).n(rounding);
            } else if (options.cornerRadius > 0.0f) {
                rounding = new e();
                if (rounding.c == null) {
                    rounding.c = new float[8];
                }
                Arrays.fill(rounding.c, 1.0f);
                float radius = options.cornerRadius;
                if (rounding.c == null) {
                    rounding.c = new float[8];
                }
                Arrays.fill(rounding.c, radius);
                ((a) options.view.getHierarchy()).n(rounding);
            }

            Uri uri;

            // With no uri, fileUrl or file, the view gets an empty URI string and no request is
            // built.
            if (TextUtils.isEmpty(options.fileUrl) && options.file == null && options.uri == null) {
                options.view.setImageURI("");
            } else {
                // Source precedence: uri first, then fileUrl, then file.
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
                    l2.g.i.e.q factory = l2.g.i.e.q.t;
                    l2.e.a.a.f(factory, "ImagePipelineFactory was not initialized!");
                    if (factory.k == null) {
                        factory.k = factory.a();
                    }
                    g pipeline = factory.k;
                    f uriMatcher = new f(pipeline, uri);
                    pipeline.d.a(uriMatcher);
                    pipeline.e.a(uriMatcher);
                    d imageRequest = uri == null ? null : l2.g.i.p.f.b(uri).a();
                    l2.g.b.a.d source = ((p) pipeline.h).b(imageRequest, null);
                    pipeline.f.g(source);
                    pipeline.g.g(source);
                }

                options.view.setImageURI(uri);
                boolean noResize = options.noResize;

                l2.g.i.p.f requestBuilder = l2.g.i.p.f.b(uri);
                // Decode at 360x360 unless resizing is turned off
                if (!noResize) {
                    requestBuilder.c_3 = new l2.g.i.d.e(360, 360);
                }

                // Every request is rebuilt from the URI, so settings from earlier loads on this
                // view do not carry over.
                requestBuilder.h = true;
                d request = requestBuilder.a();
                h controllerBuilder = l2.g.f.b.a.b.a();
                controllerBuilder.e = request;
                controllerBuilder.h = options.callerContext;
                controllerBuilder.i = options.view.getController();

                l2.g.f.d.d controller = controllerBuilder.a();
                options.view.setController(controller);
            }
        }
    }
}
