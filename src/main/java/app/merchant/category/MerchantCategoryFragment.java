/*
 * Displays a two-column product grid for one merchant category, configured from fragment arguments
 * read in onCreate. onActivityCreated points the view model's product loader at the category,
 * builds the adapter, grid and listeners, and forwards network state to the adapter. The swipe
 * gesture, the connection retry callbacks and matching bus events all lead to refreshListener. It
 * either refreshes the loaded list or, when nothing is loaded, fetches the category cover and
 * republishes it as an event. Views are found through an id cache that is emptied when the view is
 * destroyed.
 */
package app.merchant.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import l2.b.a.n.paging.PagedAdapter;
import app.event.EventMessage;
import app.live.ui.LiveListFragment;
import app.shop.adapter.MerchantProductAdapter;
import merchant.product.loader.MerchantRequestParams;
import merchant.product.viewmodel.MerchantProductViewModel;

import com.dravavel.whalelivestream.network.response.Category;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreProvider;

public final class MerchantCategoryFragment extends LiveListFragment {

    /**
     * Resolved lazily on the first getViewModel call, using the view model store supplied through
     * the getter chain built from this fragment.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MerchantProductViewModel.class),
    new ViewModelStoreGetter(44, new ViewModelStoreProvider(7, this)), null);

    /**
     * Set in onCreate from the INTENT_TYPE argument; stays null when there are no arguments or
     * that value is not a Category.
     */
    public Category category;
    public MerchantProductAdapter adapter;
    /**
     * Set in onCreate from the INTENT_OPEN_TYPE argument, then passed to the loader, the cover
     * request and the detail screen.
     */
    public String openType;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_merchant, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler receives the view model's connection status; ConnectionStatusHandler decides
        // which states show a retry state or a loading overlay.
        observeConnectionStatus(getViewModel(), new ConnectionStatusHandler(this));
        MerchantRequestParams loader = getViewModel().getProductListLoader();
        Category categories = category;
        // The loader's keyword gets the category id, or null when there is no category, while its
        // categoryId field on the next line gets openType.
        loader.keyword = categories != null ? categories.getCategoryId() : null;
        getViewModel().getProductListLoader().categoryId = openType;
        adapter = new MerchantProductAdapter();
        adapter.setOnItemClickListener(new ProductClickHandler(this));
        // Two spans per row; MerchantSpanSizeLookup gives view type 0 one span, so those items sit
        // two to a row while all others fill a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new MerchantSpanSizeLookup(this));
        // The check passes because onActivityCreated runs after onCreateView has returned the
        // layout, so getView() is non-null; the second lookup is answered from the cache.
        RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAdapter(adapter);

        // Each network state delivered while the view lifecycle is active is handed to the adapter
        // by MerchantProductsObserver.
        LiveData productsLiveData = getViewModel().getNetworkState();
        if (productsLiveData != null) {
            productsLiveData.observe(getViewLifecycleOwner(), new MerchantProductsObserver<>(this));
        }

        if (adapter != null) {
            adapter.setLoader(getViewModel().getProductListLoader());
        }

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findCachedView(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Delegates so that swipe, retry and bus-triggered refreshes all run the same
                    // logic.
                    refreshListener.onRefresh();
                }
            });
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * A miss queries the root view and stores the result, even null; a stored null reads as a miss
     * again, so absent ids are searched each time. Without a root view it returns null and caches
     * nothing.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // getSerializable returns null for a missing key, which the instanceof check turns
            // into a null category.
            Serializable serializable = arguments.getSerializable("INTENT_TYPE");
            Category argumentCategory;
            if (serializable instanceof Category) {
                argumentCategory = (Category)serializable;
            } else {
                argumentCategory = null;
            }

            category = argumentCategory;
            openType = arguments.getString("INTENT_OPEN_TYPE");
        }

    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Only events whose type ordinal is 60 are handled; all others are ignored.
        if (event.type.ordinal() == 60) {
            Intent intent = event.intent;
            String categoryId;
            if (intent != null) {
                categoryId = intent.getStringExtra("INTENT_ID");
            } else {
                categoryId = null;
            }

            // Refresh only when the event targets this fragment's category
            Category currentCategory = category;
            // areEqual treats two nulls as equal, so an event without INTENT_ID also refreshes a
            // fragment that has no category.
            if (Intrinsics.areEqual(categoryId, currentCategory != null ? currentCategory.getCategoryId() : null)) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findCachedView(R.id.swipeRefreshLayout);
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
                // No refresh is queued while the layout is refreshing. This avoids starting a second
                // load on top of a running one.
                if (!swipeRefreshLayout.isRefreshing()) {
                    ((SwipeRefreshLayout)findCachedView(R.id.swipeRefreshLayout)).post(new Runnable() {
                        @Override
                        public final void run() {
                            // setRefreshing(true) only shows the spinner and does not call the
                            // listener, so onRefresh is invoked directly.
                            SwipeRefreshLayout layout = (SwipeRefreshLayout)findCachedView(R.id.swipeRefreshLayout);
                            Intrinsics.checkNotNullExpressionValue(layout, "swipeRefreshLayout");
                            layout.setRefreshing(true);
                            refreshListener.onRefresh();
                        }
                    });
                }
            }
        }

    }

    /**
     * Clearing the cache stops findCachedView from returning views of the destroyed layout once a
     * new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final MerchantProductViewModel getViewModel() {
        return (MerchantProductViewModel)viewModel.getValue();
    }

    /**
     * Shared by the swipe listener, both retry callbacks and onEvent.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
            PagedAdapter pagedAdapter = adapter;
            Collection items;
            if (pagedAdapter != null) {
                items = pagedAdapter.items;
            } else {
                items = null;
            }

            boolean empty;
            // A missing adapter or a null or empty item list counts as empty; for example, a
            // refresh while the adapter holds no items takes the cover branch.
            if (items != null && !items.isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            // Without items, load the category cover; otherwise refresh the list
            if (empty) {
                MerchantCategoryFragment fragment = MerchantCategoryFragment.this;
                // The cover is observed with getViewLifecycleOwner() as owner. MerchantCoverObserver then posts the
                // matching update event.
                fragment.getViewModel().loadCategories(fragment.openType).observe(fragment.getViewLifecycleOwner(), new MerchantCoverObserver<>(fragment));
            } else {
                pagedAdapter = adapter;
                if (pagedAdapter != null) {
                    pagedAdapter.refresh();
                }
            }

        }
    };
}
