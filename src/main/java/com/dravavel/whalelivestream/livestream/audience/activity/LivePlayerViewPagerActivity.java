/*
 * Shows a swipeable pager of live-player fragments, one per Channel found in the intent's object
 * list. On creation it tears down any leftover beauty renderer, camera capture and RTC engine held
 * in LocalVideoHelper's static fields, and starts a coin fetch whose result feeds the shared gift
 * wallet. It then builds the pages, if the adapter is still empty, and jumps to the requested
 * index. Back presses go to the current page's exitLive when that page is a LivePlayerFragment.
 * onDestroy repeats the same teardown and clears the shared static state.
 */
package com.dravavel.whalelivestream.livestream.audience.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.dravavel.whalelivestream.network.response.Channel;

import app.beauty.agora.LocalVideoHelper;
import app.gift.sheet.LivePlayerFragment;
import app.live.ui.DialogHelper;
import app.live.ui.FragmentTabAdapter;
import app.notify.AutoLogin;
import app.state.AppState;
import app.ui.report.ActivityDefaultFactoryProvider;
import app.ui.report.ActivityViewModelStoreProvider;
import app.ui.report.LivePlayerPageChangeListener;
import app.viewmodel.CoinViewModel;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.RtcEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.faceunity.nama.FURenderer;

public final class LivePlayerViewPagerActivity extends DialogHelper {
    /**
     * Static, so it is shared across instances; both onCreate and onDestroy reset it to null.
     */
    public static LivePlayerFragment currentFragment;
    /**
     * Pager index first shown, set to the clamped startIndex once the pages are built.
     */
    public int initialPage;
    /**
     * Map from view id to found View, created on first use by findViewCached.
     */
    public HashMap _$_findViewCache;
    /**
     * Resolves the CoinViewModel from this activity's store and factory on the first getValue.
     */
    public final Lazy viewModel$delegate;
    /**
     * Creates the FragmentTabAdapter on first access, so every getPagerAdapter call returns the
     * same adapter.
     */
    public final Lazy pagerAdapter$delegate;

    @Override
    public void onBackPressed() {
        FragmentTabAdapter pagerAdapter = getPagerAdapter();
        ViewPager2 viewPager2 = (ViewPager2) findViewCached(com.whalemediamy.whalelive.livestream.R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
        // Looks up the page at the current position; a LivePlayerFragment is asked to leave the
        // stream itself, while any other page just closes the activity.
        if (pagerAdapter.getFragment(viewPager2.getCurrentItem()) instanceof LivePlayerFragment) {
            FragmentTabAdapter pagerAdapter2 = getPagerAdapter();
            ViewPager2 viewPager22 = (ViewPager2) findViewCached(com.whalemediamy.whalelive.livestream.R.id.viewPager);
            Intrinsics.checkNotNullExpressionValue(viewPager22, "viewPager");
            ((LivePlayerFragment) pagerAdapter2.getFragment(viewPager22.getCurrentItem())).exitLive();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(128);
        AutoLogin.autoLogin();
        ArrayList channels = null;
        // Reset on every create, so pages built below start with no current fragment.
        currentFragment = null;
        // Releases the beauty renderer, stops camera capture, then leaves and destroys the RTC
        // engine, nulling each static so a later stream starts from nothing; onDestroy runs the
        // same steps.
        FURenderer renderer = LocalVideoHelper.faceUnityRenderer;
        if (renderer != null) {
            renderer.release();
        }
        LocalVideoHelper.faceUnityRenderer = null;
        CameraVideoManager cameraVideoManager = LocalVideoHelper.cameraManager;
        if (cameraVideoManager != null) {
            cameraVideoManager.stopCapture();
        }
        RtcEngine rtcEngine = LocalVideoHelper.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        // Called even when no engine instance was stored.
        RtcEngine.destroy();
        LocalVideoHelper.rtcEngine = null;
        ((CoinViewModel) viewModel$delegate.getValue()).fetchCoins().observe(this, CoinCoverObserver.instance);
        // Pages are built only while the adapter holds none; otherwise onCreate ends after the
        // cleanup and the coin fetch.
        if (getPagerAdapter().getItemCount() <= 0) {
            Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_OBJECT_LIST");
            // A missing extra, or one that is not an ArrayList, leaves objectList null, which
            // leads to the error path below.
            ArrayList objectList = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
            // Defaults to 0 when no index was passed.
            int intExtra = getIntent().getIntExtra("INTENT_INDEX", 0);
            int skipped = 0;
            if (objectList != null) {
                channels = new ArrayList<>();
                // Keeps Channel entries in their order; for [C, X, C] with index 2, the X is
                // counted, so the third entry lands at filtered index 1. A non-channel at the
                // index itself is not counted: with index 1, page 1 is the following channel.
                for (int j = 0; j < objectList.size(); j++) {
                    Object obj = objectList.get(j);
                    if (obj instanceof Channel) {
                        channels.add(obj);
                    } else if (j < intExtra) {
                        skipped++;
                    }
                }
            }
            // Shift the requested index by the number of entries before it that were not channels
            int startIndex = intExtra - skipped;
            // Example: 5 entries with 2 non-channels before INTENT_INDEX 3 give startIndex 1.
            // Only skipped entries before the index count, and results below zero clamp to 0.
            if (startIndex < 0) {
                startIndex = 0;
            }
            // An absent or empty channel list shows the error message and closes the screen
            // instead of opening an empty pager.
            if ((channels != null && !channels.isEmpty() ? 0 : 1) != 0) {
                showMessage(com.whalemediamy.whalelive.R.string.multi_usage_error);
                finish();
            } else {
                getWindow().addFlags(128);
                int size = channels.size();
                // Each channel gets its own LivePlayerFragment carrying the channel under
                // INTENT_OBJECT, appended directly to the adapter's fragment list before the
                // adapter is attached.
                for (int i = 0; i < size; i++) {
                    FragmentTabAdapter pagerAdapter = getPagerAdapter();
                    Channel channel = (Channel) channels.get(i);
                    Intrinsics.checkNotNullParameter(channel, "channel");
                    Fragment fragment = new LivePlayerFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("INTENT_OBJECT", channel);
                    fragment.setArguments(args);
                    Objects.requireNonNull(pagerAdapter);
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    pagerAdapter.fragments.add(fragment);
                }
                this.initialPage = startIndex;
                ViewPager2 viewPager2 = (ViewPager2) findViewCached(com.whalemediamy.whalelive.livestream.R.id.viewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
                viewPager2.setOrientation(1);
                ViewPager2 viewPager22 = (ViewPager2) findViewCached(com.whalemediamy.whalelive.livestream.R.id.viewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager22, "viewPager");
                viewPager22.setAdapter(getPagerAdapter());
                ViewPager2 viewPager23 = (ViewPager2) findViewCached(com.whalemediamy.whalelive.livestream.R.id.viewPager);
                // The listener receives the same filtered list the pages were built from, so
                // listener position i and page i refer to the same channel.
                LivePlayerPageChangeListener pageChangeListener = new LivePlayerPageChangeListener(this, channels);
                viewPager23.registerOnPageChangeCallback(pageChangeListener);
                ((ViewPager2) findViewCached(com.whalemediamy.whalelive.livestream.R.id.viewPager)).setCurrentItem(startIndex, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Same teardown as in onCreate, so the RTC engine and camera are not left running after
        // this screen.
        FURenderer renderer = LocalVideoHelper.faceUnityRenderer;
        if (renderer != null) {
            renderer.release();
        }
        LocalVideoHelper.faceUnityRenderer = null;
        CameraVideoManager cameraVideoManager = LocalVideoHelper.cameraManager;
        if (cameraVideoManager != null) {
            cameraVideoManager.stopCapture();
        }
        RtcEngine rtcEngine = LocalVideoHelper.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        RtcEngine.destroy();
        LocalVideoHelper.rtcEngine = null;
        // Also clears the static current fragment and AppState.label before the superclass call.
        currentFragment = null;
        AppState.label = null;
        super.onDestroy();
    }

    /**
     * Only prepares the two delegates; the view model and the adapter are created on their first
     * getValue.
     */
    public LivePlayerViewPagerActivity() {
        ActivityDefaultFactoryProvider factoryProducer = new ActivityDefaultFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoinViewModel.class),
                new ActivityViewModelStoreProvider(this), factoryProducer);
        // Provider whose invoke builds an adapter bound to this activity; super(0) gives the
        // lambda an arity of zero.
        final class PagerAdapterProvider extends Lambda<FragmentTabAdapter> implements Function0<FragmentTabAdapter> {
            @Override
            public FragmentTabAdapter invoke() {
                return new FragmentTabAdapter(LivePlayerViewPagerActivity.this);
            }

            public PagerAdapterProvider() {
                super(0);
            }
        }
        this.pagerAdapter$delegate = kotlin.LazyKt.lazy(new PagerAdapterProvider());
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.whalemediamy.whalelive.livestream.R.layout.activity_live_player_viewpager;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * Returns the single lazily made adapter used by onBackPressed and onCreate.
     */
    public final FragmentTabAdapter getPagerAdapter() {
        return (FragmentTabAdapter) this.pagerAdapter$delegate.getValue();
    }

    /**
     * Checks the cache first and calls findViewById only on a miss; a null result is stored, but
     * because it is null, the next call looks it up again.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
