/*
 * Lists the user's profit history in a vertical RecyclerView fed by a paged ProfitHistoryAdapter.
 * onCreate connects a status handler to the ProfitViewModel and watches the network state when
 * there is one. It then gives the adapter the view model's profitSource as its loader.
 * Pull-to-refresh asks the adapter to reload through that same loader.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import l2.b.a.n.paging.PagedAdapter;
import app.legion.adapter.ProfitHistoryAdapter;
import app.signing.guild.MyProfitHistoryStateObserver;
import app.signing.guild.MyProfitHistoryStatusHandler;
import app.guild.paging.RecordPageSource;
import app.viewmodel.stream.ProfitViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class MyProfitHistoryActivity extends DialogHelper {
    public HashMap viewCache;
    /**
     * Created or fetched on the first getViewModel() call, which happens at the start of onCreate.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfitViewModel.class),
            new ViewModelStoreGetter(51, this),
            new ViewModelStoreSupplier(44, this));
    public ProfitHistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.observeConnectionStatus(getViewModel(), new MyProfitHistoryStatusHandler(this));
        this.adapter = new ProfitHistoryAdapter();
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAdapter(this.adapter);
        LiveData networkState = getViewModel().getNetworkState();
        // getNetworkState() may return null, so the observer is added only when there is a state
        // to watch.
        if(networkState != null) {
            networkState.observe(this, new MyProfitHistoryStateObserver<>(this));
        }

        PagedAdapter currentAdapter = this.adapter;
        if(currentAdapter != null) {
            // The profitSource value is cast to RecordPageSource, and the adapter pages through
            // it.
            currentAdapter.setLoader((RecordPageSource) getViewModel().profitSource.getValue());
        }

        ((SwipeRefreshLayout)this.findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                PagedAdapter currentAdapter = MyProfitHistoryActivity.this.adapter;
                if(currentAdapter != null) {
                    // The refresh goes through the adapter, which reuses the loader set in
                    // onCreate.
                    currentAdapter.refresh();
                }
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        String title = this.getString(R.string.history);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.history)");
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * A typed wrapper over the lazy field, used for every view model access in this activity.
     */
    public final ProfitViewModel getViewModel() {
        return (ProfitViewModel)this.viewModel.getValue();
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id not found in the layout is stored as null, so it is searched again on the next
        // lookup.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
