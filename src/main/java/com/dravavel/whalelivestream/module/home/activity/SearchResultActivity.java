/*
 * Shows a vertical, paged list of results for one search keyword, read from the intent extra
 * "INTENT_OBJECT". onCreate gives the keyword to the view model's pager and to the adapter, then
 * makes that pager the adapter's loader; pulling to refresh reloads it. An event-bus handler keeps
 * follow state in step: when an event of one type carries a ViewProfileCover, the row with the
 * same member id takes the cover's following value and is redrawn. All views are looked up through
 * getCachedView, which stores findViewById results per id.
 */
package com.dravavel.whalelivestream.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.ui.callback.AppUtils;
import app.home.callback.SearchStatusHandler;
import app.home.callback.SearchResultFollowClickHandler;
import app.home.callback.SearchResultProfileOpener;
import app.home.callback.SearchResultNetworkStateObserver;
import app.ranking.fans.SearchResultHighlightAdapter;
import app.ranking.paging.SearchResultPager;
import app.ranking.viewmodel.FansBadgeViewModel;
import l2.b.a.n.paging.PagedAdapter;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ActivityFinishHandler;
import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class SearchResultActivity extends DialogHelper {
    public static final int DEFAULT_PAGE = 0;
    public SearchResultHighlightAdapter adapter;
    /**
     * Starts as "" so it is never null, even before onCreate runs; onCreate also turns a missing
     * extra into "".
     */
    public String searchKeyword = "";

    /**
     * The view model is built on the first getViewModel call, and later calls return that same
     * instance.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FansBadgeViewModel.class), new ViewModelStoreGetter(16, this), new ViewModelStoreSupplier(16, this));
    /**
     * Created on the first getCachedView call; keys are boxed view ids.
     */
    public HashMap viewCache;

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String keywordExtra = this.getIntent().getStringExtra("INTENT_OBJECT");
        // A missing extra becomes "", so the search field, the pager and the adapter never get
        // null.
        this.searchKeyword = keywordExtra == null ? "" : keywordExtra;

        observeConnectionStatus(this.getViewModel(), new SearchStatusHandler(this));

        TextView search = (TextView) this.getCachedView(R.id.search);
        search.setText(this.searchKeyword);

        TextView search1 = (TextView) this.getCachedView(R.id.search);
        AppUtils.setOnThrottledClickListener(search1, new ActivityFinishHandler(0, this));

        ImageView clear = (ImageView) this.getCachedView(R.id.clear);
        AppUtils.setOnThrottledClickListener(clear, new ActivityFinishHandler(1, this));

        // The keyword is stored on the pager before the pager is attached to the adapter below, so
        // it is already there when the adapter first sees the pager.
        String keyword = this.searchKeyword;
        ((SearchResultPager) this.getViewModel().searchLoaderLazy.getValue()).keyword = keyword;

        // The adapter gets the keyword as well as the pager; the two must stay the same value.
        this.adapter = new SearchResultHighlightAdapter(keyword, new SearchResultFollowClickHandler(this));
        this.adapter.setOnItemClickListener(new SearchResultProfileOpener(this));

        RecyclerView layoutTarget = (RecyclerView) this.getCachedView(R.id.recyclerView);
        layoutTarget.setLayoutManager(new LinearLayoutManager(this, 1, false));

        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);

        LiveData networkState = this.getViewModel().getNetworkState();
        // getNetworkState may return null, and then no network observer is attached.
        if (networkState != null)
            networkState.observe(this, new SearchResultNetworkStateObserver<>(this));

        PagedAdapter pagedAdapter = this.adapter;
        if (pagedAdapter != null)
            pagedAdapter.setLoader((SearchResultPager) this.getViewModel().searchLoaderLazy.getValue());

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.getCachedView(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The field is read when the refresh happens, not when the listener is made, so a
                // null adapter just skips the refresh.
                PagedAdapter current = SearchResultActivity.this.adapter;
                if (current != null)
                    current.refresh();
            }
        });
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        // Only the event type with this ordinal is handled; the check uses the enum position, so
        // reordering that enum changes which events get through.
        if (event.type.ordinal() == 31) {
            Intent intent = event.intent;
            // A missing intent, or an extra that is not a ViewProfileCover, leaves cover null and
            // the event is ignored.
            Serializable extra = intent != null ? intent.getSerializableExtra("INTENT_OBJECT") : null;
            ViewProfileCover cover = extra instanceof ViewProfileCover ? (ViewProfileCover) extra : null;
            if (cover != null) {
                CharSequence memberId = cover.getMemberId();
                // An empty or null member id returns early, so it can never match a row whose
                // member id is null.
                if (memberId == null || memberId.length() == 0)
                    return;

                // Find the result row of this member and copy over its follow state
                PagedAdapter pagedAdapter = this.adapter;
                ArrayList items;
                int index;
                // The first row whose member id equals the cover's is taken (Intrinsics.areEqual
                // is a null-safe equals); a null row counts as a null id.
                if (pagedAdapter != null && (items = pagedAdapter.items) != null) {
                    Object match = null;
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        SearchResult result = (SearchResult) item;
                        if (Intrinsics.areEqual(result != null ? result.getMemberId() : null, cover.getMemberId())) {
                            match = item;
                            break;
                        }
                    }
                    index = items.indexOf(match);
                } else {
                    // No adapter or no item list means no row to update.
                    index = -1;
                }

                if (index != -1) {
                    PagedAdapter current = this.adapter;
                    if (current != null) {
                        ArrayList currentItems = current.items;
                        if (currentItems != null) {
                            // The row object is updated in place, and notifyItemChanged is then called with the
                            // same position.
                            SearchResult result = (SearchResult) currentItems.get(index);
                            // A null row at the index is left alone, but the row is still redrawn
                            // below.
                            if (result != null)
                                result.setFollowing(cover.getFollowing());
                        }
                    }
                    RecyclerView.Adapter recyclerAdapter = this.adapter;
                    // Only the one changed row is rebound, not the whole list.
                    if (recyclerAdapter != null)
                        recyclerAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    public final FansBadgeViewModel getViewModel() {
        return (FansBadgeViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Each id is found once and then served from the map. If findViewById returns null, null is
     * stored, but the next call treats it as a miss and searches again.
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
