/*
 * Full-screen pager over a list of image URLs. onCreate reads the list and a start index from the
 * intent, adds one ZoomImageFragment per URL to a BannerPagerAdapter, and sets that adapter on the
 * ViewPager. A "position/total" counter starts at 1 and is updated by a page-change listener
 * registered before the pager moves to the start index. The close button finishes the activity
 * through a throttled click listener.
 */
package com.dravavel.whalelivestream.module.zoom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.whalemediamy.whalelive.R;

import app.live.ui.BannerPagerAdapter;
import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;
import app.zoom.ui.ZoomImageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoomImageActivity extends DialogHelper {
    /**
     * Start page from INTENT_POSITION, 0 when the extra is absent.
     */
    public int currentPosition;
    public HashMap viewCache;
    /**
     * Replaced in onCreate, becoming null when the extra is missing or not an ArrayList; its
     * elements are used as strings without a check.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_OBJECT");
        this.imageUrls = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
        currentPosition = getIntent().getIntExtra("INTENT_POSITION", 0);
        ImageView close = (ImageView) findCachedViewById(R.id.close);
        Intrinsics.checkNotNullExpressionValue(close, "close");
        final class CloseClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                ZoomImageActivity.this.finish();
                return kotlin.Unit.INSTANCE;
            }

            public CloseClickHandler() {
                super(1);
            }
        }
        AppUtils.setOnThrottledClickListener(close, new CloseClickHandler());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        BannerPagerAdapter adapter = new BannerPagerAdapter(fragmentManager, this);
        ArrayList<String> urls = this.imageUrls;
        // A null or empty list adds no fragments, so the pager has no pages.
        if ((urls != null ? urls.size() : 0) > 0) {
            ArrayList<String> urlList = this.imageUrls;
            Integer photoCount;
            if (urlList != null) {
                photoCount = urlList.size();
            } else {
                photoCount = null;
            }
            Intrinsics.checkNotNull(photoCount);
            int count = photoCount;
            // Example: three URLs give three fragments, each holding its URL under INTENT_OBJECT
            // and an empty title.
            for (int index = 0; index < count; index++) {
                ArrayList<String> current = this.imageUrls;
                String url = current != null ? current.get(index) : null;
                Fragment fragment = new ZoomImageFragment();
                Bundle arguments = new Bundle();
                arguments.putString("INTENT_OBJECT", url);
                fragment.setArguments(arguments);
                adapter.addFragment(fragment, "");
            }
        }
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setAdapter(adapter);
        ViewPager pager = (ViewPager) findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        // ViewPager raises limits below 1 to its default of 1, so one page on each side is still
        // kept.
        pager.setOffscreenPageLimit(0);
        TextView photoCountView = (TextView) findCachedViewById(R.id.photoCount);
        Intrinsics.checkNotNullExpressionValue(photoCountView, "photoCount");
        // Set before any page change; for a start index of 0 no selection event follows, so the
        // text stays "1/N".
        photoCountView.setText("1/" + adapter.getCount());
        ViewPager listenedPager = (ViewPager) findCachedViewById(R.id.viewPager);
        if (listenedPager != null) {
            listenedPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageSelected(int position) {
                    TextView counter = (TextView) ZoomImageActivity.this.findCachedViewById(R.id.photoCount);
                    Intrinsics.checkNotNullExpressionValue(counter, "photoCount");
                    // Example: selecting position 2 of 5 pages shows "3/5".
                    counter.setText(String.valueOf(position + 1) + "/" + adapter.getCount());
                }
            });
        }
        ViewPager startPager = (ViewPager) findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(startPager, "viewPager");
        // For a nonzero start index this fires onPageSelected on the listener above, so index 2
        // shows "3/N"; an index past the end is clamped to the last page.
        startPager.setCurrentItem(currentPosition);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zoom_image;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * A null result is stored as null and looked up again on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
