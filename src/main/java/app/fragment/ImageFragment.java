package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravavel.whalelivestream.module.zoom.activity.ZoomImageActivity;
import com.dravavel.whalelivestream.network.body.ImageModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import i2.l.b.y;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ui.callback.AppUtils;

import l2.g.f.f.s;

import p2.r.b.l;
import p2.r.c.i;
import p2.r.c.j;

/**
 * Shows the image at position in an image list. Clicking opens the zoom screen on the whole list.
 */
public final class ImageFragment extends y {
    public int position;
    public HashMap cachedViews;
    public boolean showPlaceholder = true;

    /**
     * Looks a view up once per id and caches it. A null lookup is retried next time. Returns null
     * before the root view exists.
     */
    public View findCachedView(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View root = this.G;
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void P(Bundle bundle) {
        super.P(bundle);
        Bundle arguments = this.g_3;
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("INTENT_OBJECT_LIST");
            // A value that is not an ArrayList sets imageList to null, replacing the default empty
            // list.
            if (!(serializable instanceof ArrayList)) {
                serializable = null;
            }
            imageList = (ArrayList) serializable;
            // position falls back to 0 and showPlaceholder to true when their arguments are
            // missing.
            position = arguments.getInt("INTENT_POSITION");
            showPlaceholder = arguments.getBoolean("INTENT_IS_EMPTY", true);
        }
    }

    @Override
    public void V() {
        this.E = true;
        // The cached views belong to the destroyed view, so they are dropped to keep the next view
        // from reusing them.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void n0(View view, Bundle bundle) {
        Context context;
        ImageLoader note;
        String url;
        i.e(view, "view");
        // The placeholder load runs first. When the list is non-empty, a second load on the same
        // view follows it.
        if (showPlaceholder) {
            context = n();
            note = new ImageLoader(context);
            note.options.fileUrl = "";
            SimpleDraweeView imageView = (SimpleDraweeView) findCachedView(R.id.imageView);
            ImageLoadOptions options = note.options;
            options.view = imageView;
            options.placeholderResId = R.mipmap.ic_placeholder_product;
            options.overlayScaleType = options.actualScaleType = s.b;
            note.load();
        }
        ArrayList<ImageModel> arrayList = imageList;
        // A null list counts as empty, so no image load is started.
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            context = n();
            note = new ImageLoader(context);
            ArrayList<ImageModel> images = imageList;
            ImageModel imageModel;
            // position must index into imageList; get throws for an index outside the list.
            if (images != null && (imageModel = images.get(position)) != null) {
                url = imageModel.getUrl();
            } else {
                url = null;
            }
            note.options.uri = Uri.parse(url);
            SimpleDraweeView imageView = (SimpleDraweeView) findCachedView(R.id.imageView);
            ImageLoadOptions options = note.options;
            options.view = imageView;
            options.placeholderResId = R.mipmap.ic_placeholder_product;
            options.overlayScaleType = options.actualScaleType = s.b;
            note.load();
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findCachedView(R.id.imageView);
        i.d(simpleDraweeView, "imageView");

        // Opens the full-screen zoom view on all image URLs, starting at this image
        final class OnImageClick extends j implements l<View, p2.l> {
            OnImageClick() {
                super(1);
            }

            @Override
            public p2.l invoke(View it) {
                i.e(it, "it");
                ImageFragment fragment = ImageFragment.this;
                // Clicks do nothing while showPlaceholder is set or the list is empty.
                if (!fragment.showPlaceholder) {
                    ArrayList<ImageModel> current = fragment.imageList;
                    if (current == null || current.size() != 0) {
                        // URLs are copied in list order, so position still points at the same
                        // image in the zoom screen.
                        ArrayList urls = new ArrayList<>();
                        ArrayList<ImageModel> images = ImageFragment.this.imageList;
                        i.c(images);
                        for (ImageModel model : images) {
                            urls.add(model.getUrl());
                        }
                        Intent intent = new Intent(ImageFragment.this.g(), ZoomImageActivity.class);
                        intent.putExtra("INTENT_OBJECT", urls);
                        intent.putExtra("INTENT_POSITION", ImageFragment.this.position);
                        ImageFragment.this.K0(intent);
                    }
                }
                return p2.l.a;
            }
        }
        AppUtils.setOnThrottledClickListener(simpleDraweeView, new OnImageClick());
    }

    @Override
    public View T(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.e(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
    }

    public ArrayList<ImageModel> imageList = new ArrayList<>();
}
