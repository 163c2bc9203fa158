/*
 * Shows an order history list. It builds an OrderHistoryAdapter whose item clicks go to an
 * OrderHistoryItemHandler made from this activity, and attaches the adapter to a vertical
 * RecyclerView. It then fills the adapter's items with ten empty strings, one row each. Views are
 * fetched through the same id-keyed cache used by the other merchant screens.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.merchant.feedback.OrderHistoryItemHandler;
import app.shop.adapter.OrderHistoryAdapter;
import l2.b.a.n.paging.PagedAdapter;

public final class MerchantOrderHistoryActivity extends DialogHelper {

    public OrderHistoryAdapter orderAdapter = null;

    // Views looked up by id, filled on first access.
    public HashMap viewCache;

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_order_history;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.history);
        return string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderAdapter = new OrderHistoryAdapter();
        // The click handler is set before the adapter is attached, so every bound row can use it.
        orderAdapter.setOnItemClickListener(new OrderHistoryItemHandler(this));

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerView);
        recyclerView2.setAdapter(orderAdapter);

        ArrayList arrayList = new ArrayList();
        // The loop runs for i from 1 through 10 inclusive, adding ten entries.
        for (int i = 1; i <= 10; i++) {
            arrayList.add("");
        }
        // OrderHistoryAdapter is used here as a PagedAdapter, whose items field may be null, hence
        // both null checks.
        PagedAdapter pagedAdapter = orderAdapter;
        if (pagedAdapter != null) {
            ArrayList items = pagedAdapter.items;
            if (items != null) {
                items.addAll(arrayList);
            }
        }
    }

    /**
     * A miss calls findViewById and caches the result; a cached null is looked up again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
