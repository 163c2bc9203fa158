/*
 * Shows a paged history list with pull-to-refresh. The CoinViewModel is created lazily and
 * supplies two things: a network-state LiveData and the CoinPagingSource the adapter loads from.
 * onCreate first hooks up status handling, then builds the adapter and puts it on the
 * RecyclerView, then attaches the state observer and the loader. The refresh listener goes on
 * last, so a pull always finds the adapter already set up. Pulling down calls refresh on the same
 * adapter instance that holds the loader.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.me.kyc.actions.HistoryStateObserver;
import app.me.kyc.actions.HistoryStatusHandler;
import app.me.adapters.HistoryAdapter;
import app.coin.callback.CoinPagingSource;
import app.viewmodel.CoinViewModel;
import l2.b.a.n.paging.PagedAdapter;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class HistoryActivity extends DialogHelper {
    public HistoryAdapter adapter;
    /**
     * Maps view id to view, filled on first lookup. The map is created lazily, so a screen that
     * never looks up a view allocates nothing.
     */
    public HashMap _$_findViewCache;
    public final Lazy viewModel$delegate;

    public HistoryActivity() {
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(24, this);
        // ViewModelLazy resolves the CoinViewModel only on the first getValue call, which happens
        // in onCreate, so building the delegate in the constructor is cheap.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoinViewModel.class), new ViewModelStoreGetter(30, this), factoryProducer);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // get returns null both for an id never seen and for one stored as null. A view that
        // findViewById could not find is therefore looked up again on every call.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.history);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.history)");
        return string;
    }

    public final CoinViewModel getViewModel() {
        return (CoinViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the view model and a HistoryStatusHandler for this screen to the base class's
        // status observation. This happens before the list is built.
        observeConnectionStatus(getViewModel(), new HistoryStatusHandler(this));
        adapter = new HistoryAdapter();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Orientation 1 is LinearLayoutManager.VERTICAL. false keeps items in normal rather than
        // reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView adapterRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "recyclerView");
        adapterRecyclerView.setAdapter(adapter);
        LiveData pagingData = getViewModel().getNetworkState();
        // getNetworkState may return null. In that case no state observer is attached, but the
        // loader below is still set.
        if (pagingData != null) {
            pagingData.observe(this, new HistoryStateObserver<>(this));
        }
        PagedAdapter pagedAdapter = adapter;
        if (pagedAdapter != null) {
            // The loader comes from the view model's own lazy coinPager delegate, so it is tied to
            // the view model rather than to this activity instance.
            pagedAdapter.setLoader((CoinPagingSource) getViewModel().coinPager$delegate.getValue());
        }
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Reads the field when the refresh happens rather than capturing it earlier, so
                // the pull uses whatever adapter is current then.
                PagedAdapter refreshAdapter = HistoryActivity.this.adapter;
                if (refreshAdapter != null) {
                    refreshAdapter.refresh();
                }
            }
        });
    }
}
