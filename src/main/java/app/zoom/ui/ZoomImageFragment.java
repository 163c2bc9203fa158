package app.zoom.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of the zoom screen: the image whose URL comes under INTENT_OBJECT, fitted to the page.
 * Pinching zooms it between 1x and 4x, a drag pans it while zoomed, and a double tap toggles
 * between 1x and 2x.
 */
public final class ZoomImageFragment extends Fragment {
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 4.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;

    public String imageUrl;
    public float scale = MIN_SCALE;
    public HashMap cachedViews;

    /**
     * Looks a view up once per id and caches it. Returns null before the root view exists.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments the URL stays null and the page shows nothing.
        if (arguments != null) {
            imageUrl = arguments.getString("INTENT_OBJECT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final SimpleDraweeView imageView = (SimpleDraweeView) findCachedView(R.id.imageView);
        ImageLoader loader = new ImageLoader(getContext());
        ImageLoadOptions options = loader.options;
        options.fileUrl = imageUrl;
        options.view = imageView;
        // The whole image is shown, never cropped, so zooming starts from the full picture.
        options.overlayScaleType = options.actualScaleType = ScalingUtils.ScaleType.FIT_CENTER;
        loader.load();

        // A new view starts unzoomed.
        scale = MIN_SCALE;
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomTo(imageView, scale * detector.getScaleFactor());
                        return true;
                    }
                });
        final GestureDetector gestureDetector = new GestureDetector(view.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        // Unzoomed, a drag is left to the pager as a page swipe.
                        if (scale <= MIN_SCALE) {
                            return false;
                        }
                        panTo(imageView, imageView.getTranslationX() - distanceX,
                                imageView.getTranslationY() - distanceY);
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        zoomTo(imageView, scale > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE);
                        return true;
                    }
                });
        // Gestures are read on the page, not on the image, whose own coordinates change with the
        // zoom.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                // While zoomed in or pinching, the pager must not take the drag as a page swipe.
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(scale > MIN_SCALE || event.getPointerCount() > 1);
                }
                return true;
            }
        });
    }

    /**
     * Sets the zoom, kept within 1x..4x, and pulls the image back inside the page.
     */
    private void zoomTo(View imageView, float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        panTo(imageView, imageView.getTranslationX(), imageView.getTranslationY());
    }

    /**
     * Moves the zoomed image, so that its edges never come inside the page's edges. Unzoomed, it
     * stays centred.
     */
    private void panTo(View imageView, float x, float y) {
        float maxX = (scale - 1.0f) * imageView.getWidth() / 2.0f;
        float maxY = (scale - 1.0f) * imageView.getHeight() / 2.0f;
        imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
