/*
 * Lists merchant products for a search keyword and type taken from the launching intent, in a
 * two-column grid. onCreate copies both extras, defaulting to empty strings, and shows the keyword
 * in the search field, where a tap closes the screen. It writes them into the view model's search
 * loader before that loader is handed to the adapter. Network state and connection status are
 * observed for this activity, and pull-to-refresh asks the adapter to refresh.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.shop.adapter.MerchantProductAdapter;
import app.merchant.feedback.ResultItemClickHandler;
import app.merchant.feedback.ResultSpanSizeLookup;
import app.merchant.feedback.ResultNetworkObserver;
import app.merchant.feedback.ResultStatusHandler;
import merchant.product.viewmodel.MerchantProductViewModel;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class MerchantResultActivity extends DialogHelper {
    /**
     * Resolved on the first getViewModel call. Every later call returns that same view model
     * instance.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MerchantProductViewModel.class),
            new ViewModelStoreGetter(43, this),
            new ViewModelStoreSupplier(37, this));

    public MerchantProductAdapter adapter;
    /**
     * Start empty so a missing extra still leaves non-null values for the loader.
     */
    public String searchKeyword = "";
    public String searchType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String objectValue = intent.getStringExtra("INTENT_OBJECT");
        // A missing INTENT_OBJECT extra becomes an empty keyword rather than null.
        if(objectValue == null) objectValue = "";
        this.searchKeyword = objectValue;

        String typeValue = intent.getStringExtra("INTENT_TYPE");
        if(typeValue == null) typeValue = "";
        this.searchType = typeValue;

        observeConnectionStatus(getViewModel(), new ResultStatusHandler(this));

        TextView search = (TextView) findCachedViewById(R.id.search);
        search.setText(searchKeyword);
        // Wrapped as a one-argument Kotlin function because setOnThrottledClickListener takes a
        // function of the clicked view.
        final class FinishOnClickListener extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
            FinishOnClickListener() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(View it) {
                MerchantResultActivity.this.finish();
                return kotlin.Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(search, new FinishOnClickListener());

        // Keyword and type are written into the loader before adapter.setLoader hands it over
        // further down.
        getViewModel().getSearchLoader().keyword = searchKeyword;
        getViewModel().getSearchLoader().categoryId = searchType;

        adapter = new MerchantProductAdapter();
        adapter.setOnItemClickListener(new ResultItemClickHandler(this));

        // Two columns, with ResultSpanSizeLookup deciding how many columns each position spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new ResultSpanSizeLookup(this));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        LiveData liveData = getViewModel().getNetworkState();
        // Observation is skipped when the view model has no network-state LiveData.
        if(liveData != null) {
            liveData.observe(this, new ResultNetworkObserver<>(this));
        }

        //submit data
        if(adapter != null) adapter.setLoader(getViewModel().getSearchLoader());

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout);
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // Guards the callback in case the adapter is unset when a refresh fires.
                if(adapter == null) return;
                adapter.refresh();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_result;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    public final MerchantProductViewModel getViewModel() {
        return (MerchantProductViewModel) viewModel.getValue();
    }

    public HashMap viewCache;

    /**
     * Same id-keyed cache as the detail screen; a null lookup is stored but searched again on the
     * next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }
}
