/*
 * Shows a reward point screen. onCreate attaches a RewardPointAdapter to a vertical RecyclerView,
 * sets a fixed total text, and appends generated strings to the adapter's items. Pull-to-refresh
 * only turns its indicator off again.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import app.live.ui.DialogHelper;
import app.me.adapters.RewardPointAdapter;

import kotlin.text.StringsKt;

public final class RewardPointActivity extends DialogHelper {

    public HashMap _$_findViewCache;
    /**
     * Assigned in onCreate, so it is null before that.
     */
    public RewardPointAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapter = new RewardPointAdapter();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        // The value 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView2.setAdapter(this.adapter);
        TextView textView = (TextView) _$_findCachedViewById(R.id.totalRewardPoint);
        textView.setText("1,234");
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // The loop runs eleven times, because the condition is checked while i goes from 0 to 10
        // and i is incremented before each add.
        while (i <= 10) {
            i++;
            String uuid = UUID.randomUUID().toString();
            // Each entry is a random UUID with its dashes removed, which leaves 32 hex characters.
            arrayList.add(StringsKt.replace(uuid, "-", "", false));
        }
        RewardPointAdapter rewardPointAdapter = this.adapter;
        // Both the adapter and its items list are null-checked before the entries are appended.
        if (rewardPointAdapter != null) {
            ArrayList arrayList2 = rewardPointAdapter.items;
            if (arrayList2 != null) {
                arrayList2.addAll(arrayList);
            }
        }
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) RewardPointActivity.this._$_findCachedViewById(R.id.swipeRefreshLayout);
                // The refreshing flag is cleared at once, so the spinner stops without any data
                // being reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    // Looks views up once and caches them by id
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_point;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.reward_points);
        return string;
    }
}
