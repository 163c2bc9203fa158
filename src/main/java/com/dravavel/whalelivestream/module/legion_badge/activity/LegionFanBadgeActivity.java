/*
 * Shows the fan badges as a two-column grid, filled from the view model's badge list source, with
 * pull to refresh and a FAQ menu item. OwnerRef handles connection status changes by showing
 * either a retry view or a retry dialog. Badge info is loaded and observed at creation, and again
 * from the FAQ action when no FAQ link is known; with a non-blank faqUrl the action opens a web
 * view instead. wearBadge sends a wear request and hands its outcome, with the badge list and
 * position, to a result observer.
 */
package com.dravavel.whalelivestream.module.legion_badge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.WearBadgeParam;
import com.dravavel.whalelivestream.network.response.FansBadgeList;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.live.ui.NetworkViewModel;
import app.ui.callback.AppUtils;
import app.legion.badge.listener.ViewerCloseListener;
import app.legion.badge.listener.ViewerDismissListener;
import app.legion.badge.listener.CoverObserver;
import app.legion.badge.listener.FanBadgeClickHandler;
import app.legion.badge.listener.NetworkStateObserver;
import app.legion.badge.listener.WearBadgeResultObserver;
import app.fans.badge.adapter.LegionFansBadgeAdapter;
import app.network.api.VjApi;
import app.guild.paging.ListPageSource;
import app.viewmodel.stream.FansViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.ErrorStateHandler;
import unnamed.ViewModelStoreSupplier;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreGetter;

public final class LegionFanBadgeActivity extends DialogHelper {
    public LegionFansBadgeAdapter adapter;

    /**
     * Receives each connection status: ordinal 1 shows the inline retry view, ordinal 3 shows the
     * retry dialog, and every other status does nothing. It returns Unit.INSTANCE as Function1
     * requires.
     */
    public final class OwnerRef extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
        public final LegionFanBadgeActivity activity = LegionFanBadgeActivity.this;

        OwnerRef() {
            super(1);
        }

        @Override
        public Unit invoke(ConnectionStatus status) {
            int ordinal = status.ordinal();
            if (ordinal != 1) {
                if (ordinal == 3) {
                    DialogHelper.showRetryDialog(LegionFanBadgeActivity.this, true, new ViewerCloseListener(this), null, 4, null);
                }
            } else {
                LegionFanBadgeActivity.this.showRetryView(new ViewerDismissListener(this));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Static helper that takes the activity as a parameter. The progress status is posted first,
     * then the request starts. Each call makes its own LiveData, so each result reaches only the
     * observer made in that same call, together with that call's wear flag, badge list and
     * position.
     */
    public static final void wearBadge(LegionFanBadgeActivity activity, String badgeId, boolean wear, FansBadgeList badgeList, int position) {
        NetworkViewModel badgeRepository = activity.getViewModel().getBadgeRepository();
        MutableLiveData result = new MutableLiveData<>();
        badgeRepository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(VjApi
                        .Companion.getInstance().wearBadge(new WearBadgeParam(badgeId)),
                new TransporterResultHandler(25, badgeRepository, result),
                new ErrorStateHandler(5, badgeRepository, result));

        // The observer is added after the request starts; LiveData still delivers a value set
        // earlier once the observer is active, so a fast reply is not lost.
        result.observe(activity, new WearBadgeResultObserver<>(activity, wear, badgeList, position));
    }

    /**
     * Null or blank means no FAQ link is known, and the FAQ action then loads the badge info
     * again.
     */
    public String faqUrl;
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FansViewModel.class), new ViewModelStoreGetter(20, this), new ViewModelStoreSupplier(19, this));
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status handler is registered before the list is set up, so statuses posted during
        // the first load are handled.
        observeConnectionStatus(this.getViewModel(), new OwnerRef());

        this.getViewModel().loadBadgeInfo().observe(this, new CoverObserver<>(this));

        this.adapter = new LegionFansBadgeAdapter();
        this.adapter.setOnItemClickListener(new FanBadgeClickHandler(this));

        RecyclerView layoutTarget = (RecyclerView) this.getCachedView(R.id.recyclerView);
        // Two badges per row.
        layoutTarget.setLayoutManager(new GridLayoutManager(this, 2));

        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);

        LiveData networkState = this.getViewModel().getNetworkState();
        if (networkState != null)
            networkState.observe(this, new NetworkStateObserver<>(this));

        // Reading the lazy source here creates it on first access, and the adapter pages from it.
        this.adapter.setLoader((ListPageSource) this.getViewModel().badgeListSource.getValue());

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.getCachedView(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The adapter field is read when the refresh happens, so a null adapter skips the
                // refresh.
                LegionFansBadgeAdapter current = LegionFanBadgeActivity.this.adapter;
                if (current != null)
                    current.refresh();
            }
        });
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legion_fan_badge;
    }

    @Override
    public String getToolbarTitle() {
        return this.getString(R.string.legion_of_fan_badge);
    }

    public final FansViewModel getViewModel() {
        return (FansViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Runs with the clicked menu item id; ids other than actionFAQ do nothing.
     */
    final class FaqMenuAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        FaqMenuAction() {
            super(1);
        }

        @Override
        public Unit invoke(Integer itemId) {
            if (((Number) itemId).intValue() == R.id.actionFAQ) {
                String url = LegionFanBadgeActivity.this.faqUrl;
                // An empty or whitespace-only link counts as missing, the same as null.
                if (url == null || StringsKt.isBlank(url)) {
                    // No FAQ link yet: request the badge info again
                    LegionFanBadgeActivity activity = LegionFanBadgeActivity.this;
                    // Each press with no link adds one more observer to the LiveData that
                    // loadBadgeInfo returns.
                    activity.getViewModel().loadBadgeInfo().observe(activity, new CoverObserver<>(activity));
                } else {
                    // The web view gets a title, the FAQ url, and the download option turned off.
                    Intent intent = new Intent(LegionFanBadgeActivity.this, BaseWebViewActivity.class);
                    intent.putExtra("INTENT_TITLE", LegionFanBadgeActivity.this.getString(R.string.legion_of_fans));
                    intent.putExtra("INTENT_URL", LegionFanBadgeActivity.this.faqUrl);
                    intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                    LegionFanBadgeActivity.this.startActivity(intent);
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_faq, menu);
        // The listener is attached after inflating so that the menu already holds actionFAQ.
        // Returning true shows the menu whatever super returns.
        AppUtils.setOnMenuItemClickListener(menu, new FaqMenuAction());
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Found views are kept per id; a null result is stored but is searched again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
