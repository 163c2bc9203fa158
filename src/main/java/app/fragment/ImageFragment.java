/*
 * Shows one image from a list passed in the fragment arguments, and opens a full-screen zoom view
 * of the whole list when it is tapped. onCreate reads the list, the index and a placeholder flag.
 * onViewCreated loads the placeholder when the flag is set, then loads the list image at that
 * index if the list has entries. Taps open the zoom view only when the flag is false.
 * findCachedView memoizes view lookups, and onDestroyView clears that cache.
 */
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
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ui.callback.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageFragment extends Fragment {
    public int position;
    public HashMap cachedViews;
    /**
     * Defaults to true. When true, the view first gets a placeholder-only load and taps are
     * ignored.
     */
    public boolean showPlaceholder = true;

    /**
     * Returns the cached view for id i, or looks it up in the root view and caches it; returns
     * null without caching while getView() is null.
     */
    public View findCachedView(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A value that is not an ArrayList sets imageList to null, replacing the empty list
            // the field starts with.
            Serializable serializable = arguments.getSerializable("INTENT_OBJECT_LIST");
            if (!(serializable instanceof ArrayList)) {
                serializable = null;
            }
            imageList = (ArrayList) serializable;
            // Bundle.getInt yields 0 when the key is absent, so the first image is shown by
            // default.
            position = arguments.getInt("INTENT_POSITION");
            // A missing flag counts as true.
            showPlaceholder = arguments.getBoolean("INTENT_IS_EMPTY", true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Context context;
        ImageLoader note;
        String url;
        Intrinsics.checkNotNullParameter(view, "view");
        // An empty fileUrl makes ImageLoader set an empty image URI, so only the placeholder
        // shows.
        if (showPlaceholder) {
            context = getContext();
            note = new ImageLoader(context);
            note.options.fileUrl = "";
            SimpleDraweeView imageView = (SimpleDraweeView) findCachedView(R.id.imageView);
            ImageLoadOptions options = note.options;
            options.view = imageView;
            options.placeholderResId = R.mipmap.ic_placeholder_product;
            options.overlayScaleType = options.actualScaleType = ScalingUtils.ScaleType.CENTER_CROP;
            note.load();
        }
        ArrayList<ImageModel> arrayList = imageList;
        // A null list counts as size 0, which skips the image load.
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            context = getContext();
            note = new ImageLoader(context);
            ArrayList<ImageModel> images = imageList;
            ImageModel imageModel;
            // position must be a valid index into imageList; ArrayList.get throws for an index at
            // or past the size.
            if (images != null && (imageModel = images.get(position)) != null) {
                url = imageModel.getUrl();
            } else {
                url = null;
            }
            // The image is given as a Uri, which ImageLoader.load checks before fileUrl or file.
            note.options.uri = Uri.parse(url);
            SimpleDraweeView imageView = (SimpleDraweeView) findCachedView(R.id.imageView);
            ImageLoadOptions options = note.options;
            options.view = imageView;
            options.placeholderResId = R.mipmap.ic_placeholder_product;
            options.overlayScaleType = options.actualScaleType = ScalingUtils.ScaleType.CENTER_CROP;
            // Runs on the same view after any placeholder load and installs a new hierarchy and
            // controller, so this image replaces the placeholder.
            note.load();
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findCachedView(R.id.imageView);
        // Throws if the layout has no view with the imageView id.
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "imageView");

        // Opens the full-screen zoom view on all image URLs, starting at this image
        final class OnImageClick extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
            OnImageClick() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFragment fragment = ImageFragment.this;
                // Taps are ignored while showPlaceholder is true or the list is null or empty.
                if (!fragment.showPlaceholder) {
                    ArrayList<ImageModel> current = fragment.imageList;
                    if (current != null && current.size() != 0) {
                        ArrayList urls = new ArrayList<>();
                        ArrayList<ImageModel> images = ImageFragment.this.imageList;
                        Intrinsics.checkNotNull(images);
                        // Copies the URLs in list order, so INTENT_POSITION points at the same
                        // image in the zoom view: with three images and position 1, the zoom view
                        // starts at the second URL.
                        for (ImageModel model : images) {
                            urls.add(model.getUrl());
                        }
                        Intent intent = new Intent(ImageFragment.this.getActivity(), ZoomImageActivity.class);
                        intent.putExtra("INTENT_OBJECT", urls);
                        intent.putExtra("INTENT_POSITION", ImageFragment.this.position);
                        ImageFragment.this.startActivity(intent);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(simpleDraweeView, new OnImageClick());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the fragment framework adds the view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
    }

    /**
     * Starts as an empty list; onCreate overwrites it whenever arguments are present, with null if
     * the stored value is not an ArrayList.
     */
    public ArrayList<ImageModel> imageList = new ArrayList<>();
}
