/*
 * Lists mission history in a vertical RecyclerView. The GarneRoHistoryAdapter and CoverViewModel
 * are both created lazily on first access, which happens in onCreate. onCreate stores the
 * INTENT_TYPE status in missionType, connects status and item-click handlers, attaches the
 * adapter, observes the view model's network state and gives the adapter the current paged source
 * from listState. Events whose type ordinal is 63 or 65 close the screen.
 */
package com.dravavel.whalelivestream.module.garnero.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import app.event.EventMessage;
import app.live.ui.DialogHelper;
import app.mission.adapter.GarneRoHistoryAdapter;
import app.garnero.data.PagedMissionSource;
import app.garnero.listener.HistoryItemClickHandler;
import app.garnero.listener.HistoryStatusHandler;
import app.garnero.listener.NetworkStateObserver;
import app.garnero.viewmodel.CoverViewModel;

import androidx.lifecycle.ViewModelLazy;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class GarneRoHistoryActivity extends DialogHelper {
    public static final int DEFAULT_TYPE;
    /**
     * Status string sent by the detail screen's menu; null when that screen had no mission.
     */
    public String missionType;
    public HashMap viewCache;
    /**
     * ViewModelLazy resolves the CoverViewModel through the activity's store on the first
     * getValue, not at construction.
     */
    public final Lazy viewModel;
    /**
     * Built by HistoryAdapterFactory on first access, so the click listener, the RecyclerView and
     * the loader all share one adapter.
     */
    public final Lazy itemController;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        missionType = getIntent().getStringExtra("INTENT_TYPE");
        observeConnectionStatus(getViewModel(), new HistoryStatusHandler(this));
        getItemController().setOnItemClickListener(new HistoryItemClickHandler(this));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "recyclerView");
        list.setAdapter(getItemController());
        // When the view model exposes no network-state LiveData, no observer is added.
        LiveData data = getViewModel().getNetworkState();
        if (data != null) {
            data.observe(this, new NetworkStateObserver<>(this));
        }
        // Only the value listState holds at this moment is passed; this method does not forward
        // later values.
        getItemController().setLoader((PagedMissionSource) getViewModel().listState.getValue());
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        int ordinal = event.type.ordinal();
        if (ordinal == 63 || ordinal == 65) {
            finish();
        }
    }

    /**
     * Only wiring happens here; the view model and adapter are created when onCreate first reads
     * them.
     */
    public GarneRoHistoryActivity() {
        ViewModelStoreSupplier factory = new ViewModelStoreSupplier(49, this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoverViewModel.class), new ViewModelStoreGetter(56, this), factory);
        itemController = kotlin.LazyKt.lazy(HistoryAdapterFactory.instance);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vj_mission_history;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.my_mission_history);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_mission_history)");
        return string;
    }

    public final GarneRoHistoryAdapter getItemController() {
        return (GarneRoHistoryAdapter) itemController.getValue();
    }

    public final CoverViewModel getViewModel() {
        return (CoverViewModel) viewModel.getValue();
    }

    /**
     * Same lazy cache as the detail screen: a null lookup is stored as null and retried on the
     * next call.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
