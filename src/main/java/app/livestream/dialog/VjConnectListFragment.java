/*
 * Shows a searchable, paged list of VjConnect entries in a RecyclerView backed by the data source
 * held in LiveRoomViewModel. onCreate reads an optional starting list from the arguments.
 * onViewCreated seeds the data source with it, builds and attaches the adapter, observes network
 * state and the has-more-data flag, and installs a 500 ms debounced search box. EventBus events
 * then edit the adapter's items in place: one kind syncs each item's requesting flag with a
 * received list, and two others remove the item whose member id matches. Views are looked up
 * through an id cache that is cleared when the view is destroyed.
 */
package app.livestream.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.VjConnect;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.live.ui.LiveListFragment;
import l2.b.a.n.paging.PagedAdapter;
import app.event.EventMessage;
import app.livestream.adapter.VjConnectAdapter;
import app.livechat.connect.VjConnectListDataSource;
import livestream.chatroom.LiveRoomViewModel;
import app.ui.callback.TypedCallbackTertiary;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.Subscribe;

public final class VjConnectListFragment extends LiveListFragment {

    /**
     * Created in onViewCreated and null before it, so every other use checks for null first.
     */
    public VjConnectAdapter listAdapter;

    /**
     * Starting list from the arguments; onViewCreated hands this same list object to the data
     * source.
     */
    public ArrayList<VjConnect> connectList;

    /**
     * Created by createViewModelLazy in the constructor; the LiveRoomViewModel is fetched or
     * created on the first getViewModel call.
     */
    public final Lazy viewModel;

    /**
     * Maps view id to view; filled by findCachedView and emptied by onDestroyView and
     * clearViewCache.
     */
    public HashMap viewCache23;

    /**
     * The list's adapter callback. The row click handlers reach this fragment's connectList through
     * it.
     */
    public class VjConnectCallback implements TypedCallbackTertiary<VjConnect> {
        public final VjConnectListFragment fragment = VjConnectListFragment.this;
    }

    /**
     * Caches views lazily by id. When this.getView() is null it returns null and stores nothing. A lookup
     * that finds no view stores null, so the next call searches again.
     */
    @Override
    public View findCachedView(int i) {

        HashMap hashMap = this.viewCache23;

        if (hashMap == null) {
            hashMap = new HashMap<>();

            this.viewCache23 = hashMap;
        }

        View view = (View) hashMap.get(i);

        if (view == null) {

            View view2 = this.getView();

            if (view2 == null) {

                return null;
            }

            view = view2.findViewById(i);


            this.viewCache23.put(i, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        Bundle bundle2 = this.getArguments();

        if (bundle2 != null) {

            Serializable serializable = bundle2.getSerializable("INTENT_CONNECT_WITH_VJ_LIST");

            // A missing value or one of any other type leaves connectList null, and onViewCreated then starts
            // the data source empty.
            if (!(serializable instanceof ArrayList)) {

                serializable = null;
            }

            this.connectList = (ArrayList) serializable;
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Clearing the cache makes later lookups search this.getView() again instead of returning views
        // stored earlier.
        HashMap hashMap = this.viewCache23;

        if (hashMap != null) {

            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        // ConnectionStatusHandler toggles the loading and no-data views for each status passed to
        // it.
        observeConnectionStatus(this.getViewModel(), new ConnectionStatusHandler(this));

        // Only callback position 2 marks the clicked item as requesting; any other position, and
        // the delay argument, are ignored.
        listAdapter = new VjConnectAdapter(new VjConnectCallback() {
            public void onCallback(VjConnect item, int position, int delayTimeMillis) {

                if (position == 2) {

                    item.setRequesting(true);
                }
            }
        });

        ((RecyclerView) findCachedView(R.id.recyclerView)).setHasFixedSize(true);

        // This and every later lookup of R.id.recyclerView is served from viewCache23.
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);

        recyclerView.setAdapter(this.listAdapter);

        // Each network state change is forwarded to the adapter; when the view model has no such
        // LiveData, nothing is observed.
        LiveData ld = this.getViewModel().getNetworkState();

        if (ld != null) {

            ld.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object object) {
                    NetworkState networkState = (NetworkState) object;
                    PagedAdapter listAdapter = VjConnectListFragment.this.listAdapter;
                    if (listAdapter != null) {
                        listAdapter.setNetworkState(networkState);
                    }
                }
            });
        }

        // Clears any search term left in the shared data source, so the list loads unfiltered.
        this.getViewModel().getVjConnectManager().userId = "";

        VjConnectListDataSource vjConnectManager = this.getViewModel().getVjConnectManager();
        ArrayList<VjConnect> vjConnects = this.connectList;

        // The argument list is assigned as-is, not copied, so later changes to one show in the
        // other; without one, the data source's current list is emptied in place.
        if (vjConnects != null) {

            vjConnectManager.vjConnects = vjConnects;

        } else {

            vjConnectManager.vjConnects.clear();
        }

        if (listAdapter != null) {
            // The loader is attached only after userId and vjConnects have been set above.
            listAdapter.setLoader(getViewModel().getVjConnectManager());
        }

        // Each hasMoreData value is written into the adapter's requesting field while an adapter
        // exists.
        LiveData<Boolean> hasDataLiveData = this.getViewModel().getVjConnectManager().hasMoreData;

        hasDataLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object object) {
                Boolean hasMoreData = (Boolean) object;

                VjConnectAdapter vjConnectAdapter = VjConnectListFragment.this.listAdapter;

                if (vjConnectAdapter != null) {

                    vjConnectAdapter.requesting = hasMoreData;
                }
            }
        });

        ((EditText) findCachedView(R.id.search)).addTextChangedListener(new TextWatcher() {

            // Debounce: onTextChanged cancels the pending search and this method posts a new one
            // 500 ms later, so typing three letters 100 ms apart runs one search, 500 ms after the
            // last letter.
            @Override
            public void afterTextChanged(Editable editable) {

                this.pending = new SearchRunnable(VjConnectListFragment.this, editable);

                Runnable runnable = this.pending;

                if (runnable != null) {

                    this.handler.postDelayed(runnable, 500L);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                Runnable runnable = this.pending;

                if (runnable != null) {

                    this.handler.removeCallbacks(runnable);
                }
            }

            // The last posted SearchRunnable; it is kept after running, and removing an
            // already-run callback has no effect.
            public Runnable pending;

            // Created in onViewCreated, so it posts to that thread's looper, the main thread.
            public final Handler handler = new Handler();
        });
    }

    /**
     * Dispatches on the event type's ordinal: 74 syncs requesting flags from a list in the intent,
     * 75 and 76 remove one item by member id, and every other type is ignored.
     */
    @Subscribe
    public final void onEvent(EventMessage eventMessage) {

        int i = eventMessage.type.ordinal();

        if (i != 74) {

            if (i != 75) {

                if (i != 76) {
                    return;
                }
            }

            Intent intent = eventMessage.intent;

            if (intent != null) {

                // The INTENT_ID extra is compared against each adapter item's member id; the first
                // match wins, and null items never match a non-null id.
                String stringExtra = intent.getStringExtra("INTENT_ID");

                if (stringExtra != null) {

                    PagedAdapter pagedAdapter = this.listAdapter;

                    Iterable iterable = pagedAdapter != null ? pagedAdapter.items : null;

                    VjConnect connect = null;

                    if (iterable != null) {

                        Iterator iterator = iterable.iterator();

                        while (true) {

                            if (!iterator.hasNext()) {
                                break;
                            }

                            Object element = iterator.next();

                            VjConnect vjConnect = (VjConnect) element;

                            if (Intrinsics.areEqual(vjConnect != null ? vjConnect.getMemberId() : null, stringExtra)) {

                                connect = (VjConnect) element;
                                break;
                            }
                        }
                    }

                    if (connect != null) {

                        PagedAdapter pagedAdapter2 = this.listAdapter;

                        ArrayList items = pagedAdapter2 != null ? pagedAdapter2.items : null;

                        int i2 = -1;

                        if (items != null) {

                            // indexOf finds the matched element again by equals; a negative index
                            // ends the handler without changes.
                            i2 = items.indexOf(connect);
                        }

                        int i3 = i2;

                        if (i3 < 0) {

                            return;
                        }

                        PagedAdapter pagedAdapter3 = this.listAdapter;

                        if (pagedAdapter3 != null) {

                            ArrayList arrayList = pagedAdapter3.items;

                            if (arrayList != null) {

                                VjConnect removed = (VjConnect) arrayList.remove(i3);
                            }
                        }

                        RecyclerView.Adapter adapter = this.listAdapter;
                        if (adapter != null) {
                            // The whole list is redrawn after the removal, not just the removed
                            // row.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }

        Intent intent2 = eventMessage.intent;

        // A missing intent, a missing extra or a non-ArrayList value makes list null, and the
        // event then does nothing.
        Serializable serializable = intent2 != null ? intent2.getSerializableExtra("INTENT_OBJECT_LIST") : null;

        if (!(serializable instanceof ArrayList)) {

            serializable = null;
        }

        ArrayList<VjConnect> list = (ArrayList) serializable;

        if (list != null) {

            // Set to true when any adapter item has a member id present in the received list.
            Ref.BooleanRef requesting = new Ref.BooleanRef();

            requesting.element = false;

            PagedAdapter adapter = this.listAdapter;

            if (adapter != null) {

                Iterable items = adapter.items;

                if (items != null) {

                    // Each adapter item is matched by member id against the received list with a
                    // linear search. Example: items A, B and C with a list holding only B mark B
                    // as requesting, mark A and C as not requesting, and set the flag to true.
                    Iterator it2 = items.iterator();

                    while (it2.hasNext()) {

                        VjConnect item = (VjConnect) it2.next();

                        Iterator iterator = list.iterator();

                        VjConnect connect;

                        while (true) {

                            if (!iterator.hasNext()) {
                                connect = null;
                                break;
                            }

                            Object element = iterator.next();

                            if (Intrinsics.areEqual(item != null ? item.getMemberId() : null, ((VjConnect) element).getMemberId())) {
                                connect = (VjConnect) element;
                                break;
                            }
                        }

                        if (connect != null) {

                            if (item != null) {
                                item.setRequesting(true);
                            }

                            requesting.element = true;

                        } else if (item != null) {

                            item.setRequesting(false);
                        }
                    }
                }
            }

            // When getActivity() returns null the flags stay updated but PageScrollRunnable is not posted.
            Activity activity = getActivity();

            if (activity != null) {

                // The flag, this fragment and the received list are handed to PageScrollRunnable
                // on the main thread.
                activity.runOnUiThread(new PageScrollRunnable(requesting, this, list));
            }
        }
    }

    /**
     * Empties the view cache without touching the views, so the next lookups search getView()
     * again.
     */
    @Override
    public void clearViewCache() {

        HashMap hashMap = this.viewCache23;

        if (hashMap != null) {

            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_vj_connect_list, viewGroup, false);
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * The first call resolves the lazy; later calls return the same LiveRoomViewModel.
     */
    public final LiveRoomViewModel getViewModel() {

        return (LiveRoomViewModel) this.viewModel.getValue();
    }

    public VjConnectListFragment() {

        // The lazy is only set up here; no view model is created until getViewModel runs.
        OwnerFragmentProvider ownerFragmentProvider = new OwnerFragmentProvider(this);

        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), new ViewModelStoreProvider(ownerFragmentProvider), null);
    }
}
