/*
 * Lists the top fans for a user whose id comes from the intent extra "INTENT_ID", in a vertical
 * list with pull to refresh. The id is stored as the view model's fans source keyword before that
 * source becomes the adapter's loader. An event-bus handler closes the screen when an event of one
 * type arrives. Views come from a per-id cache that fills on first lookup.
 */
package com.dravavel.whalelivestream.module.home.activity;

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
import app.event.EventMessage;
import app.home.callback.TopFanClickHandler;
import app.home.callback.TopFansStateObserver;
import app.home.callback.TopFansStatusHandler;
import app.ranking.fans.FansAdapter;
import app.viewmodel.stream.FansViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class TopFansActivity extends DialogHelper {
    /**
     * Built with the activity, so unlike the other screens the refresh path needs no null check.
     */
    public final FansAdapter adapter = new FansAdapter();
    /**
     * Starts as "", but onCreate assigns the extra directly, so it is null when the intent has no
     * "INTENT_ID".
     */
    public String userId = "";

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FansViewModel.class), new ViewModelStoreGetter(17, this), new ViewModelStoreSupplier(17, this));
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userId = this.getIntent().getStringExtra("INTENT_ID");

        observeConnectionStatus(this.getViewModel(), new TopFansStatusHandler(this));

        this.adapter.setOnItemClickListener(new TopFanClickHandler(this));

        RecyclerView layoutTarget = (RecyclerView) this.getCachedView(R.id.recyclerView);
        layoutTarget.setLayoutManager(new LinearLayoutManager(this, 1, false));

        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);

        LiveData networkState = this.getViewModel().getNetworkState();
        if (networkState != null)
            networkState.observe(this, new TopFansStateObserver<>(this));

        // The user id travels through the source's keyword field, and it is set before the source
        // is attached to the adapter.
        this.getViewModel().getFansSource().keyword = this.userId;
        this.adapter.setLoader(this.getViewModel().getFansSource());

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.getCachedView(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                TopFansActivity.this.adapter.refresh();
            }
        });
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        // Any other event type is ignored. The match uses the enum ordinal, so reordering that
        // enum changes which event closes the screen.
        if (event.type.ordinal() == 45) {
            this.finish();
        }

    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_fans;
    }

    @Override
    public String getToolbarTitle() {
        return this.getString(R.string.top_fans);
    }

    public final FansViewModel getViewModel() {
        return (FansViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Same caching as the search screen: found views are kept per id, and a null lookup is retried
     * on the next call.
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
