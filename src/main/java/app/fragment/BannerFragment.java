/*
 * Shows one banner image from a Banner passed in the fragment arguments, and opens the banner's
 * target when it is tapped. onCreate reads the banner and onCreateView inflates the layout.
 * onActivityCreated then loads the image through ImageLoader and registers the click handler.
 * findCachedView memoizes view lookups in cachedViews, and onDestroyView empties that map so views
 * from a destroyed hierarchy are not handed out later.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.enumtype.BannerType;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.Banner;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ui.callback.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerFragment extends Fragment {
    public Banner banner;
    /**
     * Maps a view id to the View found for it; created lazily by findCachedView and cleared in
     * onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * Returns the cached view for id i, or looks it up in the root view and caches it; before the
     * view exists getView() is null, so it returns null and caches nothing.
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
    public void onActivityCreated(Bundle bundle) {
        String fileUrl;
        super.onActivityCreated(bundle);
        Context context = getContext();
        ImageLoader imageLoader = new ImageLoader(context);
        Banner banner = this.banner;
        // A missing banner or file URL becomes an empty string, which ImageLoader.load treats as
        // having no source, so the view shows only its placeholder.
        if (banner == null || (fileUrl = banner.getFileUrl()) == null) {
            fileUrl = "";
        }
        ImageLoadOptions options = imageLoader.options;
        options.fileUrl = fileUrl;
        options.placeholderResId = R.mipmap.placeholder_banner;
        // The same center-crop is used for the loaded image and for the placeholder, failure and
        // retry images.
        options.actualScaleType = options.overlayScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        SimpleDraweeView bannerView = (SimpleDraweeView) findCachedView(R.id.banner);
        options.view = bannerView;
        // Turning off resizing skips the 360x360 decode limit in ImageLoader.load, so the banner
        // decodes at full size.
        options.noResize = true;
        imageLoader.load();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findCachedView(R.id.banner);
        // Throws if the layout has no view with the banner id, before any listener is attached.
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "banner");

        // Opens the banner's target: a web page or a profile, depending on the banner type
        final class OnBannerClick extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
            OnBannerClick() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Reads the field at click time, so a banner set after the listener was attached
                // is the one used.
                Banner current = BannerFragment.this.banner;
                String url = null;
                String bannerType;
                if (current != null) {
                    bannerType = current.getBannerType();
                } else {
                    bannerType = null;
                }
                // A type matching neither the web-view nor the profile value leaves the click
                // without effect.
                if (Intrinsics.areEqual(bannerType, BannerType.WEBVIEW.getValue())) {
                    Intent intent = new Intent(BannerFragment.this.requireContext(), BaseWebViewActivity.class);
                    Banner target = BannerFragment.this.banner;
                    if (target != null) {
                        String redirectUrl = target.getRedirectUrl();
                        if (redirectUrl != null) {
                            // url stays null when the banner or its redirect URL is missing, and
                            // that null is what goes into the extra.
                            url = AppUtils.formatUrl(redirectUrl);
                        }
                    }
                    intent.putExtra("INTENT_URL", url);
                    intent.putExtra("INTENT_TITLE", "");
                    BannerFragment.this.requireContext().startActivity(intent);
                } else if (Intrinsics.areEqual(bannerType, BannerType.VJ_PROFILE.getValue())) {
                    Intent intent = new Intent(BannerFragment.this.requireContext(), ProfileActivity.class);
                    Banner target = BannerFragment.this.banner;
                    // For a profile banner the redirect URL field is passed as the object extra;
                    // url is still null on this branch.
                    intent.putExtra("INTENT_OBJECT", target != null ? target.getRedirectUrl() : url);
                    BannerFragment.this.startActivity(intent);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Registers the click handler on the banner view.
        AppUtils.setOnThrottledClickListener(simpleDraweeView, new OnBannerClick());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Any value under "param1" that is not a Banner leaves banner null, and the image
            // falls back to the placeholder.
            Serializable serializable = arguments.getSerializable("param1");
            if (!(serializable instanceof Banner)) {
                serializable = null;
            }
            this.banner = (Banner) serializable;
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the fragment framework adds the view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_banner, viewGroup, false);
    }

    public BannerFragment() {

    }
}
