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

import i2.o.e0;

import java.util.HashMap;

import p2.c;
import p2.r.c.r;

import u2.eventbus.q;

import unnamed.ViewModelFactorySupplier;
import unnamed.ViewModelStoreSupplier;

/**
 * Lists mission history. The INTENT_TYPE sent by the detail screen lands in missionType and may be
 * null.
 */
public final class GarneRoHistoryActivity extends DialogHelper {
    public static final int DEFAULT_TYPE;
    public String missionType;
    public HashMap viewCache;
    public final c viewModel;
    public final c itemController;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        missionType = getIntent().getStringExtra("INTENT_TYPE");
        bindViewModel(getViewModel(), new HistoryStatusHandler(this));
        getItemController().setOnItemClickListener(new HistoryItemClickHandler(this));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        p2.r.c.i.d(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.recyclerView);
        p2.r.c.i.d(list, "recyclerView");
        list.setAdapter(getItemController());
        // getMissionList may return null. In that case no observer is attached, and the adapter
        // only gets the state read below.
        LiveData data = getViewModel().getMissionList();
        if (data != null) {
            data.d(this, new NetworkStateObserver<>(this));
        }
        // The list state is read once, here. A null value reaches the adapter unchanged.
        getItemController().setListState((PagedMissionSource) getViewModel().listState.getValue());
    }

    @q
    public final void onEvent(EventMessage event) {
        p2.r.c.i.e(event, "event");
        int ordinal = event.type.ordinal();
        // Either of two ordinals, 63 or 65, closes this screen. Both depend on the declaration
        // order of the event type enum.
        if (ordinal == 63 || ordinal == 65) {
            finish();
        }
    }

    public GarneRoHistoryActivity() {
        ViewModelFactorySupplier factory = new ViewModelFactorySupplier(49, this);
        // The view model and the adapter are reached through getValue() on each call to
        // getViewModel and getItemController, not held directly.
        viewModel = new e0<>(r.a(CoverViewModel.class), new ViewModelStoreSupplier(56, this), factory);
        // The adapter comes from the shared HistoryAdapterFactory.
        itemController = n2.b.q.a.E(HistoryAdapterFactory.instance);
    }

    @Override
    public boolean hasHomeAsUp() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vj_mission_history;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.my_mission_history);
        p2.r.c.i.d(string, "getString(R.string.my_mission_history)");
        return string;
    }

    public final GarneRoHistoryAdapter getItemController() {
        return (GarneRoHistoryAdapter) itemController.getValue();
    }

    public final CoverViewModel getViewModel() {
        return (CoverViewModel) viewModel.getValue();
    }

    @Override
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
