/*
 * Lists blocked accounts in a paged RecyclerView with pull-to-refresh. The constructor only sets
 * up lazies for BlocklistViewModel and BlocklistAdapter; onCreate creates both and attaches the
 * adapter. It also forwards the view model's network state into the adapter and hands it the view
 * model's BlocklistPagingSource as loader. Swipe-to-refresh asks the adapter to reload. Unblock
 * actions go through BlocklistUnblockListener, which reaches this activity through
 * BlacklistActivityRef.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.me.adapters.BlocklistAdapter;
import app.coin.callback.BlocklistPagingSource;
import app.me.kyc.actions.BlacklistConnectionListener;
import app.me.kyc.actions.BlocklistUnblockListener;
import app.me.kyc.actions.BlacklistActivityRef;
import app.viewmodel.BlocklistViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class BlacklistManageActivity extends DialogHelper {
    public static final int DEFAULT_VALUE;
    public HashMap viewCache;
    public final Lazy viewModel;
    /**
     * Built with kotlin.LazyKt.lazy, which initialises under synchronization by default. The
     * adapter is created on the first getAdapter call in onCreate, not in the constructor.
     */
    public final Lazy adapterLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    public BlacklistManageActivity() {
        ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(22, this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BlocklistViewModel.class), new ViewModelStoreGetter(28, this), viewModelStoreSupplier);
        // Creates the adapter lazily on first use
        final class AdapterInitializer extends Lambda<BlocklistAdapter> implements Function0<BlocklistAdapter> {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public BlocklistAdapter invoke() {
                // The unblock callback holds this activity through BlacklistActivityRef, so the
                // adapter's row actions lead back to this screen.
                return new BlocklistAdapter(new BlocklistUnblockListener(new BlacklistActivityRef(BlacklistManageActivity.this)));
            }
        }
        this.adapterLazy = kotlin.LazyKt.lazy(new AdapterInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The connection listener is registered first, and this call also creates the view model.
        observeConnectionStatus(getViewModel(), new BlacklistConnectionListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView blocklist = (RecyclerView) findViewCached(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(blocklist, "recyclerView");
        blocklist.setAdapter(getAdapter());
        LiveData networkState = getViewModel().getNetworkState();
        // The observer is attached only when the view model exposes a non-null LiveData; otherwise
        // the adapter never receives network state updates.
        if (networkState != null) {
            networkState.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    NetworkState state = (NetworkState) o;
                    BlacklistManageActivity activity = BlacklistManageActivity.this;
                    int defaultValue = BlacklistManageActivity.DEFAULT_VALUE;
                    // Each state change, null included, is passed straight to the adapter.
                    activity.getAdapter().setNetworkState(state);
                }
            });
        }
        // The paging source comes from a lazy delegate inside the view model, so it lasts as long
        // as the view model does, including across activity recreation.
        getAdapter().setLoader((BlocklistPagingSource) getViewModel().blocklistPager$delegate.getValue());
        ((SwipeRefreshLayout) findViewCached(R.id.swipeRefreshLayout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                BlacklistManageActivity activity = BlacklistManageActivity.this;
                int defaultValue = BlacklistManageActivity.DEFAULT_VALUE;
                // The refresh goes through the adapter, which holds the loader set above.
                activity.getAdapter().refresh();
            }
        });
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist_manage;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.blacklist_manage);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.blacklist_manage)");
        return string;
    }

    public final BlocklistAdapter getAdapter() {
        return (BlocklistAdapter) this.adapterLazy.getValue();
    }

    /**
     * The first call creates the view model through ViewModelLazy; later calls return the same
     * instance.
     */
    public final BlocklistViewModel getViewModel() {
        return (BlocklistViewModel) this.viewModel.getValue();
    }

    // Looks a view up once and caches it by id
    public View findViewCached(int i) {
        // The map is created on the first lookup. Null results from findViewById are stored, so
        // missing ids are searched on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
