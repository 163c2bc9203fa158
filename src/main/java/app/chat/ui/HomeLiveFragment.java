/*
 * Shows one banner category's live channels in a two-column grid, backed by a ChannelViewModel and
 * a HomeAdapter. onCreate reads the category from the arguments. onActivityCreated needs that
 * category: it sets up the layout manager, adapter and spacing, plus the observers that pass
 * connection status, network state, banners, load success and errors on to the adapter or the
 * empty state. Pull-to-refresh and EventBus events then change the adapter's items in place.
 * findCachedViewById keeps a per-id view cache that is emptied when the view is destroyed.
 */
package app.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.BannerCategory;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.ui.callback.AppUtils;
import app.ui.callback.ChannelMarker;
import app.event.EventMessage;
import app.follows.adapter.HomeAdapter;
import app.search.viewmodel.ChannelViewModel;
import app.media.BottomSpacingDecoration;
import app.media.GridSideSpacingDecoration;
import l2.b.a.n.paging.PagedAdapter;
import app.network.api.LiveStreamApi;
import app.live.ui.LiveListFragment;
import app.live.ui.LoadingAdapter;
import app.live.ui.NetworkViewModel;

import unnamed.BannerCategoryHandler;
import unnamed.ChannelClickAction;
import unnamed.ErrorCallback;
import unnamed.RefreshRunnable;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreProvider;

/**
 * The adapter field stays null until onActivityCreated, so every later use checks it first;
 * category must be set in onCreate before onActivityCreated reads it.
 */
public final class HomeLiveFragment extends LiveListFragment {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Used instead of itemDecoration when the category has no banners; both spacings are 5 dp
     * converted to pixels.
     */
    public final GridSideSpacingDecoration emptyItemDecoration = new GridSideSpacingDecoration(AppUtils.dpToPxApp(5));

    public final BottomSpacingDecoration itemDecoration = new BottomSpacingDecoration(AppUtils.dpToPxApp(5));

    /**
     * Created in onActivityCreated and null before that, which is why each use below is
     * null-checked.
     */
    public HomeAdapter adapter;

    // we take the initial category data
    public BannerCategory category;
    /**
     * Resolved lazily: the ChannelViewModel is created or fetched from its store on the first
     * getValue call, and that same instance is returned afterwards.
     */
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChannelViewModel.class), new ViewModelStoreGetter(25, new ViewModelStoreProvider(5, this)), null);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passes false for attaching because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_home_live, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Reacts to connection status by enum ordinal: ordinal 3 hands the current view and true
        // to the inherited loading-state helper, ordinal 1 shows the full-page empty state, and
        // any other value does nothing. Both branches first check that the view still exists.
        final class ConnectionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
            @Override
            public Unit invoke(ConnectionStatus connectionStatus) {
                switch (connectionStatus.ordinal()) {
                    case 3:
                        HomeLiveFragment homeLiveFragment = HomeLiveFragment.this;
                        View view = homeLiveFragment.getView();
                        if (view != null) {
                            LiveListFragment.updateLoadingState$default(homeLiveFragment, view, true, new EmptyCheckCallback(new OwnerRef(homeLiveFragment)), null, 8, null);
                        }
                        break;
                    case 1:
                        HomeLiveFragment homeLiveFragment3 = HomeLiveFragment.this;
                        if (homeLiveFragment3.getView() != null) {
                            homeLiveFragment3.showNoDataState(null, R.drawable.ic_error_no_following, R.string.whale_live_empty_title, R.string.whale_live_empty_desc);
                            TextView textView = (TextView) HomeLiveFragment.this.findCachedViewById(R.id.fullPageNoDataTitle);
                            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so both the title and the
                            // description are drawn at 16 sp.
                            textView.setTextSize(2, 16.0f);
                            ((TextView) HomeLiveFragment.this.findCachedViewById(R.id.fullPageNoDataDesc)).setTextSize(2, 16.0f);
                        }
                        break;
                }
                return Unit.INSTANCE;
            }

            ConnectionStatusHandler() {
                super(1);
            }
        }
        observeConnectionStatus(getViewModel(), new ConnectionStatusHandler());

        androidx.lifecycle.MutableLiveData<ConnectionStatus> status = getViewModel().getConnectionStatus();
        if (status != null) {
            // setValue updates the LiveData at once and must run on the main thread, which
            // onActivityCreated does.
            status.setValue(ConnectionStatus.LOADING);
        }

        // The data source's title is the category type, or null when no category came in the
        // arguments.
        this.getViewModel().getChannelDataSource().title = this.category != null ? category.getType() : null;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        // Items of view type 0 take one of the two columns and every other type spans both.
        // Example: type 0 gives 1, type 2 gives 2. If the adapter is null, both sides of areEqual
        // are null, so the result is 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                HomeAdapter adapter = HomeLiveFragment.this.adapter;
                return Intrinsics.areEqual(adapter != null ? Integer.valueOf(adapter.getItemViewType(position)) : null, HomeLiveFragment.this.adapter != null ? Integer.valueOf(0) : null) ? 1 : 2;
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        // The adapter also receives the category, so it has to be built after onCreate has read
        // it.
        this.adapter = new HomeAdapter(this, new FragmentHost(this), this.category);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerView);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }

        int i = 0;
        Collection banners = this.category != null ? category.getBanners() : null;
        // Empty spacing is chosen when the category is null, its banners are null, or the banner
        // list is empty; i then becomes 1 and selects emptyItemDecoration.
        boolean z = banners == null || banners.isEmpty();
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(R.id.recyclerView);
        if (z) {
            i = 1;
        }
        recyclerView3.addItemDecoration(i != 0 ? this.emptyItemDecoration : itemDecoration);
        LiveData networkStateData = getViewModel().getNetworkState();
        if (networkStateData != null) {
            // Forwards each network state to the adapter; observing with the view lifecycle owner
            // stops delivery once the view is destroyed.
            networkStateData.observe(getViewLifecycleOwner(), new Observer() {

                @Override
                public void onChanged(Object o) {
                    NetworkState networkState = (NetworkState) o;
                    PagedAdapter pagedAdapter = HomeLiveFragment.this.adapter;
                    if (pagedAdapter != null) {
                        pagedAdapter.setNetworkState(networkState);
                    }
                }
            });
        }

        // On each TRUE value, keeps at most one placeholder channel in the adapter's items. It
        // filters the items to Channel instances, looks for one whose isEmpty() is true, and
        // appends a new one only when none is found; FALSE and null values are ignored. Example:
        // [A, B] becomes [A, B, placeholder], and a second success leaves it unchanged.
        getViewModel().getChannelRepository().successLiveData.observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object o) {
                if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
                    PagedAdapter pagedAdapter = HomeLiveFragment.this.adapter;
                    Object emptyChannel = null;
                    Iterable items;
                    ArrayList list;
                    if (pagedAdapter != null && (items = pagedAdapter.items) != null) {
                        list = new ArrayList<>();
                        for (Object item : items) {
                            if (item instanceof Channel) {
                                list.add(item);
                            }
                        }
                    } else {
                        list = null;
                    }
                    if (list != null) {
                        for (Object item : list) {
                            Channel channel = (Channel) item;
                            if (channel != null && channel.isEmpty()) {
                                emptyChannel = item;
                                break;
                            }
                        }
                    }
                    // append an empty placeholder channel when none is present yet
                    if (emptyChannel == null) {
                        PagedAdapter pagedAdapter2 = HomeLiveFragment.this.adapter;
                        if (pagedAdapter2 != null) {
                            ArrayList items2 = pagedAdapter2.items;
                            if (items2 != null) {
                                // Only the nineteenth constructor argument is set, to true; all
                                // the others are null.
                                items2.add(new Channel(null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, true, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null));
                            }
                        }
                    }
                }
            }
        });

        LoadingAdapter loadingAdapter = this.adapter;
        if (loadingAdapter != null) {
            loadingAdapter.setOnItemClickListener(new ChannelClickAction(0, this));
        }
        LoadingAdapter loadingAdapter2 = this.adapter;
        if (loadingAdapter2 != null) {
            loadingAdapter2.onRetryListener = new ChannelClickAction(1, this);
        }

        ((SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                HomeLiveFragment.this.refreshListener.onRefresh();
            }
        });

        // A null or empty banner list removes the adapter's header; any other list is handed to
        // setHeader.
        getViewModel().getChannelDataSource().banners.observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object o) {
                Collection collection = (ArrayList) o;
                int n = 1;
                if (collection == null || collection.isEmpty()) {
                    n = 0;
                }
                if (n == 0) {
                    HomeAdapter homeAdapter = HomeLiveFragment.this.adapter;
                    if (homeAdapter != null) {
                        homeAdapter.removeHeader();
                    }
                } else {
                    HomeAdapter homeAdapter = HomeLiveFragment.this.adapter;
                    if (homeAdapter != null) {
                        homeAdapter.setHeader(collection);
                    }
                }
            }
        });

        PagedAdapter pagedAdapter = this.adapter;
        if (pagedAdapter != null) {
            // The adapter loads its pages through the view model's channel repository.
            pagedAdapter.setLoader(getViewModel().getChannelRepository());
        }
        Observer goldenLeaderboardObserver = GoldenLeaderboardObserver.INSTANCE;
        // Repository errors go to one shared singleton observer, which is registered again on each
        // swipe refresh.
        getViewModel().getChannelRepository().errorLiveData.observe(getViewLifecycleOwner(), goldenLeaderboardObserver);
    }

    /**
     * When the adapter has no items, the list is fetched from scratch through refreshData.
     * Otherwise the header, footer and items are cleared, the grid is told everything changed, and
     * the adapter's refresh is called. Both paths then observe repository errors again.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
            HomeAdapter homeAdapter = HomeLiveFragment.this.adapter;
            List itm = homeAdapter != null ? homeAdapter.items : null;
            int n = 1;
            if (itm == null || itm.isEmpty()) {
                n = 0;
            }
            if (n == 0) {
                HomeLiveFragment.refreshData(HomeLiveFragment.this);
            } else {
                HomeAdapter homeAdapter2 = HomeLiveFragment.this.adapter;
                if (homeAdapter2 != null) {
                    homeAdapter2.removeHeader();
                    homeAdapter2.removeFooter();
                    homeAdapter2.items.clear();
                    // The RecyclerView must be told the backing list was emptied before reloading,
                    // or it may bind positions that no longer exist.
                    homeAdapter2.notifyDataSetChanged();
                    homeAdapter2.refresh();
                }
            }
            Observer goldenLeaderboardObserver = GoldenLeaderboardObserver.INSTANCE;
            HomeLiveFragment.this.getViewModel().getChannelRepository().errorLiveData.observe(HomeLiveFragment.this.getViewLifecycleOwner(), goldenLeaderboardObserver);
        }
    };

    // loads the data from scratch when the list has no items yet
    public static final void refreshData(HomeLiveFragment fragment) {
        NetworkViewModel networkViewModel = fragment.getViewModel().getChannelDataSource();
        LiveData liveData = new androidx.lifecycle.MutableLiveData<>();
        networkViewModel.connectionStatus.postValue(ConnectionStatus.LOADING);
        AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().getBannerCategories(), new BannerCategoryHandler(0, networkViewModel, liveData), new ErrorCallback(30, networkViewModel));
        liveData.observe(fragment.getViewLifecycleOwner(), new CategoryUpdateObserver<>(fragment));
    }

    public final ChannelViewModel getViewModel() {
        return (ChannelViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "param1" argument, or one that is not a BannerCategory, leaves category null,
        // so the list loads with a null title and the no-banner spacing.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("param1");
            if (!(serializable instanceof BannerCategory)) {
                serializable = null;
            }
            this.category = (BannerCategory) serializable;
        }
    }

    /**
     * EventBus handler that acts on four event types by ordinal and ignores all others. Ordinals
     * 48 and 49 post a refresh for this category, 50 removes a channel, and 34 replaces one. Only
     * the removal and replacement branches reach the final notifyDataSetChanged.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage eventMessage) {
        Object object = null;
        PagedAdapter pagedAdapter15;
        switch (eventMessage.type.ordinal()) {
            case 48: {
                Intent intent = eventMessage.intent;
                String id = intent != null ? intent.getStringExtra("INTENT_ID") : null;
                BannerCategory bannerCategory = this.category;
                // Matches when INTENT_ID equals this category's id; areEqual also counts two nulls
                // as a match, such as no intent together with no category. A RefreshRunnable is
                // then posted to the swipe layout unless a refresh is already running.
                if (Intrinsics.areEqual(id, bannerCategory != null ? bannerCategory.getCategoryId() : object)) {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout);
                    if (!layout.isRefreshing()) {
                        ((SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout)).post(new RefreshRunnable(0, this));
                        return;
                    }
                }
                return;
            }
            case 49: {
                Intent intent = eventMessage.intent;
                String id = intent != null ? intent.getStringExtra("INTENT_ID") : null;
                BannerCategory bannerCategory = this.category;
                // Same test as the ordinal 48 branch; only the RefreshRunnable is built with 1
                // instead of 0.
                if (Intrinsics.areEqual(id, bannerCategory != null ? bannerCategory.getCategoryId() : object)) {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout);
                    if (!layout.isRefreshing()) {
                        ((SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout)).post(new RefreshRunnable(1, this));
                        return;
                    }
                }
                return;
            }
            // Removes the channel whose room id matches the one in INTENT_OBJECT. With no banners
            // every item is searched; with banners the first item is skipped. An item without a
            // room id never matches, because its fallback is the Integer 0, which never equals a
            // room id string.
            case 50: {
                Intent intent = eventMessage.intent;
                Serializable serializable = intent != null ? intent.getSerializableExtra("INTENT_OBJECT") : null;
                Channel channel = serializable instanceof Channel ? (Channel) serializable : null;
                if (channel == null) return;
                BannerCategory bannerCategory = this.category;
                Collection banners = bannerCategory != null ? bannerCategory.getBanners() : null;
                Channel found = null;
                if (banners == null || banners.isEmpty()) {
                    PagedAdapter pagedAdapter2 = this.adapter;
                    List itm;
                    if (pagedAdapter2 == null || (itm = pagedAdapter2.items) == null) return;
                    for (Object next : itm) {
                        Channel item = (Channel) next;
                        String itemRoomId = item != null ? item.getRoomId() : null;
                        Object roomId = itemRoomId != null ? itemRoomId : 0;
                        if (Intrinsics.areEqual(channel.getRoomId(), roomId)) {
                            found = item;
                            break;
                        }
                    }
                    if (found == null) return;
                } else {
                    PagedAdapter pagedAdapter3 = this.adapter;
                    List itm;
                    if (pagedAdapter3 == null || (itm = pagedAdapter3.items) == null) return;
                    // the first item is the banner header, so it is skipped
                    for (Object next : CollectionsKt.drop(itm, 1)) {
                        Channel item = (Channel) next;
                        String itemRoomId = item != null ? item.getRoomId() : null;
                        Object roomId = itemRoomId != null ? itemRoomId : 0;
                        if (Intrinsics.areEqual(channel.getRoomId(), roomId)) {
                            found = item;
                            break;
                        }
                    }
                    if (found == null) return;
                }
                PagedAdapter pagedAdapter4 = this.adapter;
                List channelItems;
                if (pagedAdapter4 == null || (channelItems = pagedAdapter4.items) == null) return;
                // The index is looked up again in the current list; a negative index ends the
                // handler with nothing removed.
                int index = channelItems.indexOf(found);
                if (index <= -1) return;
                PagedAdapter pagedAdapter5 = this.adapter;
                if (pagedAdapter5 != null && pagedAdapter5.items != null) {
                    pagedAdapter5.items.remove(index);
                }
                PagedAdapter pagedAdapter6 = this.adapter;
                if (pagedAdapter6 != null) {
                    // notifyItemRemoved marks the single removal, then notifyDataSetChanged
                    // rebinds every row.
                    pagedAdapter6.notifyItemRemoved(index);
                }
                PagedAdapter pagedAdapter7 = this.adapter;
                if (pagedAdapter7 != null) {
                    pagedAdapter7.notifyDataSetChanged();
                }

                List channelList = null;
                PagedAdapter pagedAdapter8 = this.adapter;
                if (pagedAdapter8 != null) {
                    channelList = pagedAdapter8.items;
                }
                // Example without banners: [A] becomes [] after removal, so the empty state is
                // shown here and the check below then appends a placeholder, giving [placeholder].
                // With banners, [header, A] becomes [header], no empty state is shown, and a
                // placeholder is appended.
                if ((channelList == null || channelList.isEmpty()) && getView() != null) {
                    showNoDataState(null, R.drawable.ic_error_no_following, R.string.whale_live_empty_title, R.string.whale_live_empty_desc);
                    TextView textView = (TextView) findCachedViewById(R.id.fullPageNoDataTitle);
                    textView.setTextSize(2, 16.0f);
                    TextView textView2 = (TextView) findCachedViewById(R.id.fullPageNoDataDesc);
                    textView2.setTextSize(2, 16.0f);
                }
                channelList = null;
                PagedAdapter pagedAdapter9 = this.adapter;
                if (pagedAdapter9 != null && pagedAdapter9.items != null) {
                    channelList = CollectionsKt.drop(pagedAdapter9.items, 1);
                }
                // If anything remains after the first item, the handler returns here without the
                // final notifyDataSetChanged.
                if (channelList != null && !channelList.isEmpty()) return;
                PagedAdapter pagedAdapter10 = this.adapter;
                if (pagedAdapter10 != null && pagedAdapter10.items != null) {
                    pagedAdapter10.items.add(new Channel(null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            true, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null,
                            null));
                }
                pagedAdapter15 = this.adapter;
                if (pagedAdapter15 == null) return;
                break;
            }
            // Replaces the first item whose channel id equals that of the INTENT_CHANNEL channel,
            // then rebinds the list. A null channel id on both sides counts as equal, and nothing
            // changes when no item matches.
            case 34: {
                Intent intent = eventMessage.intent;
                Serializable serializable = intent != null ? intent.getSerializableExtra("INTENT_CHANNEL") : null;
                Channel newItem = serializable instanceof Channel ? (Channel) serializable : null;
                PagedAdapter pagedAdapter12;
                if (newItem == null || (pagedAdapter12 = this.adapter) == null) return;
                List itm = pagedAdapter12.items;
                if (itm == null) return;
                for (Object next : itm) {
                    Channel item = (Channel) next;
                    if (Intrinsics.areEqual(item != null ? item.getChannelId() : null, newItem.getChannelId())) {
                        object = next;
                        break;
                    }
                }
                Channel channel = (Channel) object;
                PagedAdapter pagedAdapter13;
                if (channel == null || (pagedAdapter13 = this.adapter) == null) return;
                List channelItems = pagedAdapter13.items;
                int index;
                if (channelItems == null || (index = channelItems.indexOf(channel)) == -1) return;
                PagedAdapter pagedAdapter14 = this.adapter;
                if (pagedAdapter14 != null && pagedAdapter14.items != null) {
                    pagedAdapter14.items.set(index, newItem);
                }
                pagedAdapter15 = this.adapter;
                if (pagedAdapter15 == null) return;
                break;
            }
            default: {
                return;
            }
        }
        // Reached only after the ordinal 50 branch appended a placeholder or the ordinal 34 branch
        // replaced an item.
        pagedAdapter15.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view hierarchy; clearing them makes the next
        // lookup search the new view instead of returning old ones.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap cachedViews;

    /**
     * Looks the id up in the cache and, on a miss, searches the fragment's current view and caches
     * the result. It returns null without caching when there is no view. A null result from
     * findViewById is stored as null, which the next call treats as a miss again.
     */
    public View findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(i);

        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(i, view);
        }
        return view;
    }

}
