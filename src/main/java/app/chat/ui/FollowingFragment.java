/*
 * Shows the following tab as a two-column grid. A full-width header comes from the followed
 * members' search result cover, followed by the channel list; loading and footer rows also span
 * both columns. loadFollowing zips the following-list and channel-list requests, clears the
 * adapter, refills it from the combined result, then hands further paging to the view model's
 * channel source. Connection status changes switch between the no-data and error states, whose
 * retry listeners call loadFollowing again, as do swipe-to-refresh and one event bus message.
 * Another event can remove a channel by room id and mark its member as not live in the header.
 */
package app.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.body.ChannelListParam;
import com.dravavel.whalelivestream.network.body.FollowingListParam;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.ChannelsResponse;
import com.dravavel.whalelivestream.network.response.FollowingTabModel;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.SearchResultCover;
import com.whalemediamy.whalelive.R;

import app.live.ui.LiveListFragment;
import app.ui.callback.AppUtils;
import app.ui.callback.EmptyMarkerCallback;
import app.ui.callback.StringCallback;
import app.event.EventMessage;
import app.media.AlternatingItemDecoration;
import app.media.UserSession;
import app.follows.adapter.FollowsAdapter;
import app.following.ChannelPagingSource;
import app.following.FollowingTabHandler;
import app.following.FollowingViewModel;
import app.following.TabCombiner;
import app.search.viewmodel.SearchViewModel;
import app.network.api.ProfileApi;
import app.support.ViewInflater;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ErrorStateHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreProvider;

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 */
public final class FollowingFragment extends LiveListFragment {

    /**
     * Always 0, assigned in the static initialiser; FollowActionListener reads it.
     */
    public static final int DEFAULT_POSITION;

    /**
     * Maps layout ids to views found in the current view. findCachedView fills it, and
     * clearViewCache and onDestroyView empty it, so views of a destroyed layout are not handed out
     * again.
     */
    public HashMap viewCache;
    public FollowsAdapter adapter;
    /**
     * Header data from the latest load. onEvent searches it for the member whose channel is
     * removed and redraws the header from it.
     */
    public SearchResultCover searchResultCover;

    /**
     * Resolved on the first getViewModel call, which must come after the fragment is attached;
     * later calls return the same SearchViewModel.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreGetter(23, new ViewModelStoreProvider(3, this)), null);

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // On a miss, the id is looked up in the current root view and the result stored, so later
        // calls skip findViewById. A null result is stored too, but it reads back as a miss and is
        // searched again.
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view == null) {
            View view2 = getView();
            // Before onCreateView, or after the view is destroyed, there is no root view, so null
            // is returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(resId);
            this.viewCache.put(Integer.valueOf(resId), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout, so they are dropped here; findCachedView
        // fills the map again from the next view.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // The title is set only when the view is found in the layout.
        TextView title = (TextView) findCachedView(R.id.title);
        if (title != null) title.setText(getString(R.string.following));

        // StatusObserver turns each connection status from the view model into the empty or error
        // state.
        observeConnectionStatus(getViewModel(), new StatusObserver());

        // Tapping a member opens the profile screen with that member id as INTENT_OBJECT.
        final StringCallback followListener = (new StringCallback() {
            public void onResult(String param) {
                Intrinsics.checkNotNullParameter(param, "memberId");
                Intent intent = new Intent(FollowingFragment.this.getContext(), ProfileActivity.class);
                intent.putExtra("INTENT_OBJECT", param);
                FollowingFragment.this.startActivity(intent);
            }
        });
        final EmptyMarkerCallback heartListener = (EmptyMarkerCallback) (new ListHost(this));
        final SearchViewModel viewModel = getViewModel();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // The adapter takes the view lifecycle owner, so it is rebuilt each time the view is
        // created rather than once in onCreate.
        adapter = new FollowsAdapter(followListener, heartListener, viewModel, lifecycleOwner);

        FragmentActivity context = getActivity();

        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

        // A row takes both spans when it is the header at position 0, or a loading or footer row
        // at any later position. Every other row takes one span, so channels sit two to a row.
        // Example: the header at position 0 gives 2, and a channel at position 3 gives 1. With no
        // adapter, both sides of each comparison are null and equal, so every row would take 2.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 2;
                if (position > 0) {
                    Integer itemType = adapter != null ? Integer.valueOf(adapter.getItemViewType(position)) : null;
                    if (Intrinsics.areEqual(itemType, adapter != null ? Integer.valueOf(adapter.typeLoading) : null)) {
                        return spanSize;
                    }
                }

                if (position == 0) {
                    Integer itemType = adapter != null ? Integer.valueOf(adapter.getItemViewType(position)) : null;
                    if (Intrinsics.areEqual(itemType, adapter != null ? Integer.valueOf(adapter.typeHeader) : null)) {
                        return spanSize;
                    }
                }

                if (position > 0) {
                    Integer itemType = adapter != null ? Integer.valueOf(adapter.getItemViewType(position)) : null;
                    if (Intrinsics.areEqual(itemType, adapter != null ? Integer.valueOf(adapter.typeFooter) : null)) {
                        return spanSize;
                    }
                }
                spanSize = 1;
                return spanSize;
            }
        });

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        if (recyclerView != null) recyclerView.setLayoutManager(layoutManager);

        RecyclerView recyclerView1 = (RecyclerView) findCachedView(R.id.recyclerView);
        if (recyclerView1 != null) recyclerView1.setAdapter(adapter);

        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        // Spacings are given in dp and converted to pixels for the decoration.
        int itemSpacing = AppUtils.dpToPxApp(20);
        int rowSpacing = AppUtils.dpToPxApp(5);
        recyclerView2.addItemDecoration(new AlternatingItemDecoration(itemSpacing, rowSpacing));
        // Network state changes are forwarded to the adapter; a view model without a network state
        // LiveData skips this.
        LiveData networkState = getViewModel().getNetworkState();
        if (networkState != null) {
            networkState.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object p1) {
                    NetworkState state = (NetworkState) p1;
                    if (adapter != null) adapter.setNetworkState(state);
                }
            });
        }

        // The first load runs once the list is wired up, so its result has an adapter to fill.
        loadFollowing();

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout);
        // Pulling to refresh goes through refreshListener, which reloads the whole tab.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                refreshListener.onRefresh();
            }
        });

    }

    /**
     * Shows the empty or error state for the current connection status.
     */
    final class StatusObserver extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

        /**
         * Exposes the enclosing fragment to RetryListener and RetryFirstListener, which hold this
         * observer.
         */
        final FollowingFragment fragment = FollowingFragment.this;

        StatusObserver() {
            super(1);
        }

        @Override
        public Unit invoke(ConnectionStatus it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Only ordinals 1 and 3 change the screen, and only while a view exists; every other
            // status leaves it as it is.
            int ordinal = it.ordinal();
            if (ordinal != 1) {
                if (ordinal == 3) {
                    FollowingFragment that = FollowingFragment.this;
                    View view = that.getView();
                    if (view != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it1");
                        // The mask 8 lets the last parameter take its default value, following
                        // Kotlin's $default convention; true and a RetryListener are passed for
                        // the others.
                        LiveListFragment.updateLoadingState$default(that, view, true, new RetryListener(this), null, 8, null);
                    }
                }
            } else {
                FollowingFragment that = FollowingFragment.this;
                View view = that.getView();
                if (view != null) {
                    // Ordinal 1 shows the no-following image and texts, with a retry that reloads
                    // the tab.
                    that.showNoDataState(new RetryFirstListener(this), R.drawable.ic_error_no_following, R.string.error_no_following, R.string.error_no_following_desc);
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        }
    }


    /**
     * Shared by the swipe layout; each refresh starts a full reload.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        public final void onRefresh() {
            loadFollowing();
        }
    };

    /**
     * Reloads both halves of the tab from their first page. Each call makes a new profileData and
     * observes it for the view's lifetime, so every call delivers its own result.
     */
    public final void loadFollowing() {

        MutableLiveData profileData = new MutableLiveData();
        FollowingViewModel repository = getViewModel().getRepository();

        ProfileCover cached = null;
        // The member id comes from the profile JSON stored in preferences; with no stored profile,
        // the request is sent with a null member id.
        final String cachedProfile = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
        if (!TextUtils.isEmpty(cachedProfile)) {
            // the parsed profile is kept for later calls
            if (UserSession.cachedProfile == null) {
                // Parsed only while UserSession holds nothing, so later preference changes are not
                // re-read once that static value is set.
                UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(cachedProfile, ProfileCover.class);
            }
            cached = UserSession.cachedProfile;
        }

        String memberId = cached != null ? cached.getMemberId() : null;

        // Both requests start at the repository's initial page; only the following list also takes
        // the page size.
        final FollowingListParam followingList = new FollowingListParam(memberId, repository.initialPage, repository.pageSize);
        final ChannelListParam channelList = new ChannelListParam(repository.initialPage);
        // postValue lets the status be set from any thread; observers receive it on the main
        // thread.
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        Observable<SearchResultCover> observable1 = ProfileApi.Companion.getInstance().getFollowing(followingList);
        Observable<ChannelsResponse> observable2 = ProfileApi.Companion.getInstance().getChannelList(channelList);
        TabCombiner combiner = TabCombiner.INSTANCE;
        // zip waits until both requests have emitted and pairs them through TabCombiner, so the
        // tab is filled only when both results are in; an error from either stream ends the zip.
        Observable<FollowingTabModel> observable = Observable.zip(observable1, observable2, combiner);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.zip(getFollow\u2026el(t1, t2)\n            })");
        // Success is written to profileData by FollowingTabHandler, and errors go to
        // ErrorStateHandler with the same repository and LiveData.
        AppUtils.subscribeWithCallbacks(observable, new FollowingTabHandler(repository, profileData), new ErrorStateHandler(0, repository, profileData));
        profileData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object p1) {
                FollowingTabModel data = (FollowingTabModel) p1;

                // The adapter is emptied fully before refilling, so a reload never appends to old
                // rows.
                if (adapter != null) {
                    adapter.removeHeader();
                    adapter.removeFooter();
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                }
                if (adapter != null) {
                    // A pending restore is flagged and the saved state under the adapter's key is
                    // cleared before the new header is set.
                    adapter.restorePending = true;
                    adapter.savedStates.put(adapter.saveStateKey, null);
                }

                if (adapter != null)
                    adapter.setHeader(data != null ? data.getSearchResultCover() : null);
                // Kept so onEvent can later edit the header without reloading.
                searchResultCover = data != null ? data.getSearchResultCover() : null;

                Collection channels = null;
                if (data != null) {
                    ChannelsResponse channelsResponse = data.getChannelResponse();
                    if (channelsResponse != null) {
                        channels = channelsResponse.getChannels();
                    }
                }

                // With no channels, only an empty footer follows the header, and paging is not
                // started.
                if (channels == null || channels.isEmpty()) {
                    if (adapter != null) adapter.setFooter("");
                } else {
                    ChannelsResponse response = data != null ? data.getChannelResponse() : null;
                    ArrayList<Channel> newChannels = response != null ? response.getChannels() : null;

                    // The first page of channels is appended to the cleared list.
                    if (newChannels != null && adapter != null) {
                        ArrayList items = adapter.items;
                        if (items != null) {
                            items.addAll(newChannels);
                        }
                    }

                    if (adapter != null) {
                        ChannelPagingSource<Channel> dataSource = FollowingFragment.this.getViewModel().channels;
                        Intrinsics.checkNotNull(dataSource);

                        // Further pages come from the view model's channel source; checkNotNull
                        // throws if that source is null. onZeroItemsLoaded is then called with the
                        // adapter's page callback.
                        adapter.hasMore = true;
                        adapter.loader = dataSource;

                        dataSource.onZeroItemsLoaded(adapter.pageCallback);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_follows, container, false);
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int ordinal = event.type.ordinal();
        switch (ordinal) {
            case 31:
                this.loadFollowing();
                break;
            case 50:
                Serializable extra;
                if (event.intent != null) {
                    extra = event.intent.getSerializableExtra("INTENT_OBJECT");
                } else {
                    extra = null;
                }

                // No intent, or anything other than a Channel in INTENT_OBJECT, ends the handling.
                Channel channel = (Channel) (extra instanceof Channel ? extra : null);

                if (channel != null) {
                    ArrayList items = adapter != null ? adapter.items : null;
                    if (items == null) {
                        return;
                    }

                    // the first item is skipped when looking for the channel
                    Object found = null;
                    // Channels match by room id, and the first match ends the search. Example:
                    // items [x, A(room r1), B(room r2)] with an event room of r2 finds B.
                    Iterator iterator = CollectionsKt.drop(items, 1).iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        Channel candidate = (Channel) element;
                        String roomId = channel.getRoomId();
                        Object candidateRoomId = candidate != null ? candidate.getRoomId() : null;
                        if (candidateRoomId == null) {
                            candidateRoomId = 0;
                        }
                        if (Intrinsics.areEqual(roomId, candidateRoomId)) {
                            found = element;
                            break;
                        }
                    }

                    Channel foundChannel = (Channel) found;
                    if (foundChannel == null) {
                        return;
                    }

                    ArrayList currentItems = adapter != null ? adapter.items : null;
                    if (currentItems == null) {
                        return;
                    }

                    // indexOf finds the same element again to get its position in the full list.
                    // In the example, B is at index 2, so item 2 is removed and
                    // notifyItemRemoved(2) is sent.
                    final int index = currentItems.indexOf(foundChannel);
                    if (index > -1) {
                        ArrayList removeFrom = adapter != null ? adapter.items : null;
                        if (removeFrom != null) {
                            removeFrom.remove(index);
                        }

                        if (adapter != null) {
                            adapter.notifyItemRemoved(index);
                        }

                        Collection remaining;
                        if (adapter != null && adapter.items != null) {
                            // If nothing but the first item is left, an empty footer is set. In
                            // the example, A remains, so the footer is unchanged.
                            remaining = CollectionsKt.drop(adapter.items, 1);
                        } else {
                            remaining = null;
                        }
                        if (remaining == null || remaining.isEmpty()) {
                            if (adapter != null) {
                                adapter.setFooter("");
                            }
                        }
                    }

                    // The header changes only when the channel was found in the list. The member
                    // is then looked up by member id in the saved header cover, and a missing
                    // cover, list or match ends the handling.
                    SearchResultCover headerCover = searchResultCover;
                    if (headerCover == null) {
                        return;
                    }
                    ArrayList<SearchResult> results = headerCover.getSearchResult();
                    if (results == null) {
                        return;
                    }

                    SearchResult match = null;
                    for (SearchResult result : results) {
                        if (Intrinsics.areEqual(channel.getMemberId(), result != null ? result.getMemberId() : null)) {
                            match = result;
                            break;
                        }
                    }

                    if (match == null) {
                        return;
                    }
                    SearchResultCover headerCover2 = searchResultCover;
                    if (headerCover2 == null) {
                        return;
                    }
                    ArrayList<SearchResult> headerItems = headerCover2.getSearchResult();
                    if (headerItems == null) {
                        return;
                    }
                    final int resultIndex = headerItems.indexOf(match);
                    // The header change runs through runOnUiThread; requireActivity throws if the
                    // fragment is no longer attached.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (index > -1) {
                                SearchResultCover currentCover = searchResultCover;
                                if (currentCover != null) {
                                    ArrayList<SearchResult> currentResults = currentCover.getSearchResult();
                                    if (currentResults != null) {
                                        SearchResult updatedItem = currentResults.get(resultIndex);
                                        if (updatedItem != null) {
                                            // The matched member is marked as not live. The header
                                            // is then redrawn from the same cover, with a pending
                                            // restore and cleared saved state as in loadFollowing.
                                            updatedItem.setOnLive(Boolean.FALSE);
                                        }
                                    }
                                }
                                if (adapter != null) {
                                    adapter.restorePending = true;
                                    adapter.savedStates.put(adapter.saveStateKey, null);
                                }

                                if (adapter != null)
                                    adapter.setHeader(currentCover);
                            }
                        }
                    });
                }
                break;
            default:
                return;
        }
    }

    public FollowingFragment() {
    }

    /**
     * The first call creates the SearchViewModel through the lazy field.
     */
    public final SearchViewModel getViewModel() {
        return (SearchViewModel) viewModel.getValue();
    }

    static {
        DEFAULT_POSITION = 0;
    }
}
