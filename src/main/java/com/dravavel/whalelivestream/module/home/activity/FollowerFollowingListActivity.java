/*
 * Lists either the fans or the followed accounts of one member as a paged list, chosen by the
 * OpenType and member id in the launch intent. onCreate reads those extras, sets the toolbar title
 * and wires the status, refresh, row-tap and follow callbacks. Last, it sets the chosen pager's
 * user id and hands that pager to the adapter as its loader. Tapping a row opens that member's
 * profile, while the follow button sends a follow or unfollow request through the view model's
 * repository. Event-bus messages either copy the follow flag from a viewed profile back into its
 * row or close the screen.
 */
package com.dravavel.whalelivestream.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.home.callback.FollowStatusObserver;
import app.home.callback.FollowerStatusHandler;
import app.ranking.fans.SearchResultAdapter;
import app.ranking.paging.FollowerListPager;
import app.ranking.paging.FollowingListPager;
import app.ranking.viewmodel.SearchViewModel;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.FollowStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class FollowerFollowingListActivity extends DialogHelper {
    /**
     * Created on the first getValue through the two store helpers and reused afterwards, so every
     * getViewModel call returns the same SearchViewModel.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreGetter(11, this), new ViewModelStoreSupplier(11, this));
    /**
     * Stays null when the INTENT_TYPE extra is missing or is not an OpenType; then no title is set
     * and no loader is attached.
     */
    public OpenType openType;
    public SearchResultAdapter adapter;
    /**
     * Copied into the chosen pager's userId before the loader is attached.
     */
    public String memberId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getIntent();
        Serializable extra = this.getIntent().getSerializableExtra("INTENT_TYPE");
        OpenType intentType;
        if (extra instanceof OpenType) {
            intentType = (OpenType) extra;
        } else {
            intentType = null;
        }

        this.openType = intentType;
        this.memberId = this.getIntent().getStringExtra("INTENT_ID");
        OpenType titleType = this.openType;
        if (titleType != null) {
            Toolbar toolbar;
            // Ordinal 4 gives the fans title and ordinal 5 the following title; any other type
            // leaves the empty title from getToolbarTitle.
            switch (titleType.ordinal()) {
                case 4:
                    toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
                    toolbar.setTitle(this.getString(R.string.fans));
                    break;
                case 5:
                    toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
                    toolbar.setTitle(this.getString(R.string.following));
                    break;
            }
        }

        observeConnectionStatus(this.getViewModel(), new FollowerStatusHandler(this));
        ((SwipeRefreshLayout) this.findCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The adapter refreshes through the page loader attached at the end of onCreate.
                if (adapter != null) {
                    adapter.refresh();
                }
            }
        });

        // Opens the profile of the tapped entry.
        final class OpenProfileAction extends Lambda<Unit> implements Function1<Integer, Unit> {
            @Override
            public Unit invoke(Integer position) {
                // position indexes the adapter's items directly; if the adapter or its item list
                // is missing, the profile screen is still opened, with a null member id.
                int index = position.intValue();
                SearchResultAdapter currentAdapter = FollowerFollowingListActivity.this.adapter;
                ArrayList items;
                SearchResult result;
                if (currentAdapter != null && (items = currentAdapter.items) != null) {
                    result = (SearchResult) items.get(index);
                } else {
                    result = null;
                }
                Intent intent = new Intent(FollowerFollowingListActivity.this, ProfileActivity.class);
                intent.putExtra("INTENT_OBJECT", result != null ? result.getMemberId() : null);
                FollowerFollowingListActivity.this.startActivity(intent);
                // A DESTROY_PROFILE event is posted right after the profile screen is started.
                AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
                return Unit.INSTANCE;
            }

            OpenProfileAction() {
                super(1);
            }
        }

        this.adapter = new SearchResultAdapter(new ItemSelectionCallback() {
            @Override
            public void onItemSelected(Object value, int position) {
                // Chooses the request from the row's current flag: following TRUE sends UNFOLLOW,
                // while false or null sends FOLLOW. For example, a row whose following is null
                // gets a FOLLOW request. A null row still sends a request, with a null member id.
                SearchResult result = (SearchResult) value;
                FollowerFollowingListActivity activity = FollowerFollowingListActivity.this;
                String status;
                if (Intrinsics.areEqual(result != null ? result.getFollowing() : null, Boolean.TRUE)) {
                    status = FollowStatus.UNFOLLOW.getValue();
                } else {
                    status = FollowStatus.FOLLOW.getValue();
                }
                SearchViewModel searchViewModel = activity.getViewModel();
                FollowParam param = new FollowParam(result != null ? result.getMemberId() : null, status);
                // The returned LiveData is observed together with the row position and item, so
                // FollowStatusObserver is told which row the answer belongs to.
                searchViewModel.getRepository().follow(param).observe(activity, new FollowStatusObserver<>(activity, position, result));
            }
        });
        // Row taps open the profile, separately from the follow button handled by the callback
        // above.
        this.adapter.setOnItemClickListener(new OpenProfileAction());
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);
        // Each network state change is forwarded to the adapter; if the view model gives no
        // LiveData, nothing is observed.
        LiveData networkState = this.getViewModel().getNetworkState();
        if (networkState != null) {
            networkState.observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    NetworkState state = (NetworkState) value;
                    SearchResultAdapter currentAdapter = FollowerFollowingListActivity.this.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.setNetworkState(state);
                    }
                }
            });
        }

        // Each list type reads its pager from a different lazy: ordinal 4 reads
        // searchPagedRepositoryLazy as a FollowerListPager, and ordinal 5 reads
        // searchRepositoryLazy as a FollowingListPager. userId is set before setLoader so the
        // pager carries memberId when the adapter receives it. Any other type returns with no
        // loader, leaving the list empty.
        OpenType listType = this.openType;
        if (listType != null) {
            SearchResultAdapter currentAdapter;
            PageLoader loader;
            switch (listType.ordinal()) {
                case 4:
                    ((FollowerListPager) this.getViewModel().searchPagedRepositoryLazy.getValue()).userId = memberId;
                    currentAdapter = adapter;
                    if (currentAdapter == null) {
                        // Returning here simply ends onCreate, since nothing follows the switch.
                        return;
                    }
                    loader = (FollowerListPager) this.getViewModel().searchPagedRepositoryLazy.getValue();
                    break;
                case 5:
                    ((FollowingListPager) this.getViewModel().searchRepositoryLazy.getValue()).userId = memberId;
                    currentAdapter = adapter;
                    if (currentAdapter == null) {
                        return;
                    }
                    loader = (FollowingListPager) this.getViewModel().searchRepositoryLazy.getValue();
                    break;
                default:
                    return;
            }
            currentAdapter.setLoader(loader);
        }

    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follower_following_list;
    }

    @Override
    public String getToolbarTitle() {
        // The visible title is set on the toolbar in onCreate from openType instead.
        return "";
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        // Ordinal 31 copies a profile cover's follow flag into the matching row, and ordinal 42
        // finishes the activity; other events are ignored.
        switch (event.type.ordinal()) {
            case 31:
                Intent intent = event.intent;
                Serializable extra;
                if (intent != null) {
                    extra = intent.getSerializableExtra("INTENT_OBJECT");
                } else {
                    extra = null;
                }

                ViewProfileCover cover;
                if (extra instanceof ViewProfileCover) {
                    cover = (ViewProfileCover) extra;
                } else {
                    cover = null;
                }

                if (cover != null) {
                    CharSequence coverMemberId = cover.getMemberId();
                    boolean isEmpty;
                    if (coverMemberId != null && coverMemberId.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    // A cover without a member id cannot be matched to a row, so the event is
                    // dropped.
                    if (isEmpty) {
                        return;
                    }

                    // Sync the follow state of the entry whose profile was shown.
                    Object found = null;
                    SearchResultAdapter currentAdapter = adapter;
                    ArrayList items;
                    int index;
                    if (currentAdapter != null && (items = currentAdapter.items) != null) {
                        // Scans for the first row whose member id equals the cover's; a null row
                        // is compared as a null id, so it never matches the non-empty id checked
                        // above.
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            SearchResult result = (SearchResult) element;
                            if (Intrinsics.areEqual(result != null ? result.getMemberId() : null, cover.getMemberId())) {
                                found = element;
                                break;
                            }
                        }
                        // If nothing matched, found stays null, so the index comes from
                        // indexOf(null), which is -1 when no item in the list is null.
                        index = items.indexOf(found);
                    } else {
                        index = -1;
                    }

                    if (index != -1) {
                        SearchResultAdapter updatedAdapter = adapter;
                        if (updatedAdapter != null) {
                            ArrayList updatedItems = updatedAdapter.items;
                            if (updatedItems != null) {
                                SearchResult result = (SearchResult) updatedItems.get(index);
                                if (result != null) {
                                    // Only the following flag is copied, and notifyItemChanged
                                    // then rebinds that one row. For example, a cover for the
                                    // member at index 2 now saying following true flips row 2, and
                                    // only row 2 is redrawn.
                                    result.setFollowing(cover.getFollowing());
                                }
                            }
                        }

                        RecyclerView.Adapter changedAdapter = adapter;
                        if (changedAdapter != null) {
                            changedAdapter.notifyItemChanged(index);
                        }
                    }
                }
                break;
            case 42:
                finish();
        }

    }

    public HashMap viewCache;

    /**
     * Each id is looked up with findViewById once, stored under the boxed id and served from the
     * map afterwards; a null lookup is stored but retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public FollowerFollowingListActivity() {
    }

}
