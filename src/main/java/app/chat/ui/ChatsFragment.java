/*
 * Shows the paged list of message tabs, with swipe-to-refresh, a "clear all" action and empty,
 * progress and error states. onActivityCreated connects the view model's connection status to
 * ConnectionStatusHandler, builds the MessageAdapter, passes it network states and gives it the
 * view model's repository as its loader. deleteMessageAt sends a delete request and, through a
 * LiveData made for that call, either removes one row or refreshes the whole adapter. Views are
 * reached through findCachedView, whose cache onDestroyView empties.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.MessageTabItem;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

import app.live.ui.LiveListFragment;
import app.live.ui.NetworkViewModel;
import app.follows.adapter.MessageAdapter;
import app.following.MessageRepository;
import app.search.viewmodel.MessageTabViewModel;
import app.network.api.MessageApi;
import app.ui.callback.AppUtils;
import app.ui.callback.ListMarker;
import l2.b.a.n.paging.PagedAdapter;
import unnamed.ActionClickListener;
import unnamed.ViewModelStoreProvider;
import unnamed.ErrorStateHandler;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreGetter;

/**
 * observeConnectionStatus, showNoDataState and updateLoadingState come from LiveListFragment.
 */
public final class ChatsFragment extends LiveListFragment {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Lazily provides the {@link MessageTabViewModel}.
     */
    public final kotlin.Lazy viewModel =
            androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MessageTabViewModel.class),
                    new ViewModelStoreGetter(22, new ViewModelStoreProvider(2, this)), null);

    /**
     * Null until onActivityCreated builds it; every reader copies it to a local and checks for
     * null, so callbacks that arrive earlier do nothing.
     */
    public MessageAdapter adapter;

    /**
     * Maps a view id to its View; findCachedView creates and fills it, and onDestroyView empties
     * it.
     */
    public HashMap viewCache;
    /**
     * The swipe layout's listener looks this field up on every pull, so replacing the field
     * changes what a pull does.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
            MessageAdapter adapter = ChatsFragment.this.adapter;
            if (adapter != null) {
                adapter.refresh();
            }
        }
    };

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Greys out "clear all" and removes its click handler, then shows the no-message state only if
     * a view exists; that state's retry refreshes the adapter.
     */
    public static final void showEmptyState(final ChatsFragment fragment) {
        ((TextView) fragment.findCachedView(R.id.clearAll)).setTextColor(fragment.getResources().getColor(R.color.colorHint));
        ((TextView) fragment.findCachedView(R.id.clearAll)).setOnClickListener(null);
        if (fragment.getView() != null) {
            fragment.showNoDataState(new EmptyStateRetryCallback(fragment), R.drawable.ic_error_no_message,
                    R.string.error_no_message, R.string.error_no_message_desc);
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_chats, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView textView = (TextView) findCachedView(R.id.title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "title");
        textView.setText(getString(R.string.message));
        observeConnectionStatus(getViewModel(), new ConnectionStatusHandler(this));
        // The adapter has to exist before the steps below attach it, feed it network states and
        // give it its loader.
        this.adapter = new MessageAdapter(new MessageCallback(this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(this.adapter);
        // If this is null the adapter gets no network states; the observer reads the adapter field
        // on each change and ends with the view lifecycle.
        LiveData dataPaging = getViewModel().getNetworkState();
        if (dataPaging != null) {
            dataPaging.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
                @Override
                public void onChanged(Object o1) {
                    NetworkState state = (NetworkState) o1;
                    PagedAdapter adapter = ChatsFragment.this.adapter;
                    if (adapter != null) {
                        adapter.setNetworkState(state);
                    }
                }
            });
        }
        PagedAdapter adapter = this.adapter;
        if (adapter != null) {
            // The loader is the repository behind the view model's lazy messageTabs delegate,
            // created on the first getValue.
            adapter.setLoader((MessageRepository) getViewModel().messageTabs$delegate.getValue());
        }
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh() {
                ChatsFragment.this.refreshListener.onRefresh();
            }
        });
    }

    /**
     * The adapter's row callback: a message's remove button deletes it through this fragment.
     */
    public static final class MessageCallback implements ListMarker {
        public final ChatsFragment this$0;

        MessageCallback(ChatsFragment fragment) {
            this.this$0 = fragment;
        }
    }

    /**
     * Updates the "clear all" action and the list state whenever the connection status changes.
     */
    public static final class ConnectionStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {

        public final ChatsFragment fragment;

        ConnectionStatusHandler(ChatsFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        /**
         * Picks by ordinal: 1 shows the empty state, 2 makes "clear all" clickable, 3 shows the
         * error state with a retry, and any other value changes nothing. A null status fails the
         * check at once.
         */
        @Override
        public kotlin.Unit invoke(ConnectionStatus status) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "it");
            switch (status.ordinal()) {
                case 1:
                    ChatsFragment.showEmptyState(fragment);
                    break;
                case 2:
                    // Recolours "clear all" and gives it a click handler, which undoes what
                    // showEmptyState and case 3 set.
                    TextView textView = (TextView) fragment.findCachedView(R.id.clearAll);
                    textView.setTextColor(fragment.getResources().getColor(17170443));
                    ((TextView) fragment.findCachedView(R.id.clearAll)).
                            setOnClickListener(new ActionClickListener(2, this));
                    break;
                case 3:
                    View view = fragment.getView();
                    // With no view nothing is touched, so no view lookups run.
                    if (view != null) {
                        ((TextView) fragment.findCachedView(R.id.clearAll)).setTextColor(fragment.getResources().getColor(R.color.colorHint));
                        ((TextView) fragment.findCachedView(R.id.clearAll)).setOnClickListener(null);
                        ChatsFragment fragment2 = fragment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it1");
                        // The retry given here refreshes the adapter through ErrorRetryCallback.
                        LiveListFragment.updateLoadingState$default(fragment2, view, true, new ErrorRetryCallback(this),
                                null, 8, null);
                    }
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Deletes a message on the server; once done, removes the item at {@code position},
     * or reloads the whole list when the position is negative.
     */
    public final void deleteMessageAt(int position, String messageId) {
        NetworkViewModel msgTabRepo = getViewModel().getMessageTabRepository();
        // The repository enters its progress state before the request starts; setValue must run on
        // the main thread.
        msgTabRepo.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        // It is observed below with the view lifecycle owner, which throws when the fragment has
        // no view, so calls must come while the view exists.
        LiveData ref = new androidx.lifecycle.MutableLiveData<>();
        Objects.requireNonNull(MessageApi.Companion);
        // The API object comes from a lazy value that is built on first use. Both handlers receive
        // the repository and ref; the observer below runs whenever ref gets a value.
        AppUtils.subscribeWithCallbacks(((MessageApi) MessageApi.Companion.api.getValue()).deleteMessage(messageId),
                new TransporterResultHandler(15, msgTabRepo, ref),
                new ErrorStateHandler(1, msgTabRepo, ref));
        // A fresh LiveData and observer are made per call. The removal index and the branch test
        // both use the captured parameter, so a later call cannot change them.
        ref.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {

            @Override
            public void onChanged(Object o1) {
                Transporter transporter = (Transporter) o1;
                // A position of 0 or more removes that row and must be a valid index, because
                // ArrayList.remove throws otherwise. The -1 from ChatRetryListener takes the
                // reload branch.
                if (position > -1) {
                    PagedAdapter adapter = ChatsFragment.this.adapter;
                    if (adapter != null) {
                        ArrayList<MessageTabItem> items = adapter.items;
                        if (items != null) {
                            MessageTabItem item = items.remove(position);
                        }
                    }

                    MessageAdapter messageAdapter = ChatsFragment.this.adapter;
                    if (messageAdapter != null) {
                        // The row was removed directly from the backing list, so a full redraw is
                        // requested.
                        messageAdapter.notifyDataSetChanged();
                    }
                    PagedAdapter adapter2 = ChatsFragment.this.adapter;
                    Collection<MessageTabItem> items = null;
                    if (adapter2 != null) {
                        items = adapter2.items;
                    }
                    // Example: removing position 0 from a one-item list leaves it empty, so the
                    // no-message state appears. A missing adapter or list also counts as empty.
                    if (items == null || items.isEmpty()) {
                        ChatsFragment.showEmptyState(ChatsFragment.this);
                    }
                } else {
                    MessageAdapter messageAdapter = ChatsFragment.this.adapter;
                    if (messageAdapter != null) {
                        // Reloads everything instead of editing the local list.
                        messageAdapter.refresh();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops Views from the old layout, which the next view would otherwise be served.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The first call creates the view model through the lazy field, and later calls return the
     * same instance.
     */
    public final MessageTabViewModel getViewModel() {
        return (MessageTabViewModel) viewModel.getValue();
    }

    /**
     * Example: the first call for R.id.title runs findViewById and stores the result, and the next
     * call reads it from the map. With no view it returns null and stores nothing. A null lookup
     * result is stored but looked up again, since get returns null.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
