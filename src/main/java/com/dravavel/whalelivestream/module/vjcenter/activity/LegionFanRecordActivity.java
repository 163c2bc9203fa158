/*
 * Shows the fan badge history in a pull-to-refresh list. A FansBadgeHistoryAdapter pages its rows
 * from the view model's badge history source, and the screen observes the view model's network and
 * connection status through handlers that hold this activity.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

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
import app.legion.adapter.FansBadgeHistoryAdapter;
import app.signing.guild.LegionFanRecordStateObserver;
import app.signing.guild.LegionFanRecordStatusHandler;
import app.guild.paging.FanListPageSource;
import app.viewmodel.stream.FansViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class LegionFanRecordActivity extends DialogHelper {
    public LegionFanRecordActivity() {
        super();
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(40, this);
        // The view model is resolved on first use, so building the lazy holder in the constructor
        // is allowed.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FansViewModel.class), new ViewModelStoreGetter(47, this), factoryProducer);
    }
    public final FansViewModel getViewModel() {
     return (FansViewModel) this.viewModelLazy.getValue();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connection status changes go to a handler that receives this activity.
        observeConnectionStatus(getViewModel(), new LegionFanRecordStatusHandler(this));
            this.adapter = new FansBadgeHistoryAdapter();
        RecyclerView fansRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);

        // A vertical layout manager that is not reversed.
        fansRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView fansRecyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);

        fansRecyclerView2.setAdapter(this.adapter);
        LiveData badgeList = getViewModel().getNetworkState();
        if (badgeList != null) {
            // The network state is observed for as long as this activity's lifecycle lasts.
            badgeList.observe(this, new LegionFanRecordStateObserver<>(this));
        }
        FansBadgeHistoryAdapter fansBadgeHistoryAdapter = this.adapter;
        if (fansBadgeHistoryAdapter != null) {
            // The lazy history source is resolved here and cast to FanListPageSource before the
            // adapter uses it as its loader.
            fansBadgeHistoryAdapter.setLoader((FanListPageSource) getViewModel().badgeHistorySource.getValue());
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout);

        // A swipe reloads the history through the adapter held in the field at that moment.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh() {
                FansBadgeHistoryAdapter fansBadgeHistoryAdapter = adapter;
                if (fansBadgeHistoryAdapter != null) {
                    fansBadgeHistoryAdapter.refresh();
                }
            }
        });
    }

    public FansBadgeHistoryAdapter adapter;
    public final Lazy viewModelLazy;

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legion_fan_record;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.records);
    }


    public HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        // The view cache map is created on first use, and a null lookup is searched again on the
        // next call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
