/*
 * Shows a pull-to-refresh list of fans through FansAdapter, loaded from the view model's fan
 * source. The screen also offers a throttled button that opens the fan badge submission screen,
 * and a FAQ menu item. Badge info is requested on creation and handed to
 * LegionFanRedirectObserver. The FAQ item opens a web page at redirectUrl when that is non-blank,
 * and otherwise requests badge info again. The list refreshes on a swipe gesture and on one
 * EventBus action.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.legion.adapter.FansAdapter;
import app.signing.guild.FanItemClickAction;
import app.signing.guild.LegionFanRedirectObserver;
import app.signing.guild.LegionFanStateObserver;
import app.signing.guild.LegionFanStatusHandler;
import app.viewmodel.stream.FansViewModel;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class LegionFanActivity extends DialogHelper {
    /**
     * The lazy holder resolves FansViewModel on the first getViewModel call and returns that same
     * instance afterwards.
     */
    public final Lazy viewModelLazy;

    public LegionFanActivity() {
        super();
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(39, this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FansViewModel.class), new ViewModelStoreGetter(46, this), factoryProducer);
    }

    public final FansViewModel getViewModel() {
     return (FansViewModel) this.viewModelLazy.getValue();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connection status changes in the view model are passed to a handler that holds this
        // activity.
        observeConnectionStatus(getViewModel(), new LegionFanStatusHandler(this));

        // The badge info request starts as soon as the screen is created, so the FAQ link may
        // already be known before the menu is used.
        getViewModel().loadBadgeInfo().observe(this, new LegionFanRedirectObserver<>(this));

        TextView nicknameSetting = (TextView) _$_findCachedViewById(R.id.nicknameSetting);
        // Opens the fan badge submission screen.
        final class NicknameClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                LegionFanActivity.this.startActivity(new Intent(LegionFanActivity.this, SubmitFanBadgeActivity.class));
                return Unit.INSTANCE;
            }

            public NicknameClickHandler() {
                super(1);
            }
        }
        // The throttled listener handles rapid repeated taps on the nickname button.
        AppUtils.setOnThrottledClickListener(nicknameSetting, new NicknameClickHandler());
        this.adapter = new FansAdapter();
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter != null) {
            fansAdapter.setOnItemClickListener(new FanItemClickAction(this));
        }
        RecyclerView fansRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        fansRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView fansRecyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);

        fansRecyclerView2.setAdapter(this.adapter);
        // The view model's network state, despite the local name, is observed to update this
        // screen.
        LiveData badgeList = getViewModel().getNetworkState();
        if (badgeList != null) {
            badgeList.observe(this, new LegionFanStateObserver<>(this));
        }
        FansAdapter fansAdapter2 = this.adapter;
        if (fansAdapter2 != null) {
            // The adapter pages its data from the view model's fan source, and refresh reloads
            // from that source.
            fansAdapter2.setLoader(getViewModel().getFansSource());
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout);

        // The listener reads the adapter field at refresh time, so it uses whatever adapter is
        // current.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh() {
                FansAdapter fansAdapter = adapter;
                if (fansAdapter != null) {
                    fansAdapter.refresh();
                }
            }
        });
    }

    public String redirectUrl;
    public FansAdapter adapter;

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legion_fan;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.legion_of_fans);
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        // Opens the FAQ page, or loads its address first when it is not known yet.
        final class MenuClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
            @Override
            public Unit invoke(Integer itemId) {
                // Only the FAQ item is handled; any other item id falls through and returns Unit.
                if (itemId.intValue() == R.id.actionFAQ) {
                    String url = LegionFanActivity.this.redirectUrl;
                    // With no known address, badge info is requested again rather than opening an
                    // empty page.
                    if (url == null || StringsKt.isBlank(url)) {
                        LegionFanActivity activity = LegionFanActivity.this;
                        activity.getViewModel().loadBadgeInfo().observe(activity, new LegionFanRedirectObserver<>(activity));
                    } else {
                        Intent intent = new Intent(LegionFanActivity.this, BaseWebViewActivity.class);
                        intent.putExtra("INTENT_TITLE", LegionFanActivity.this.getString(R.string.legion_of_fans));
                        intent.putExtra("INTENT_URL", LegionFanActivity.this.redirectUrl);
                        // The web page is opened with downloads turned off.
                        intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                        LegionFanActivity.this.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }

            public MenuClickHandler() {
                super(1);
            }
        }
        AppUtils.setOnMenuItemClickListener(menu, new MenuClickHandler());
        super.onCreateOptionsMenu(menu);
        // Returning true keeps the inflated menu displayed.
        return true;
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        EventBusAction action = event != null ? event.type : null;
        // A null event, or any action other than the one matched by ordinal, is ignored.
        if (action != null && action.ordinal() == 46) {
            FansAdapter fansAdapter = this.adapter;
            if (fansAdapter != null) {
                fansAdapter.refresh();
            }
        }
    }

    public HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        // Views are cached by id in a lazily created map. A null lookup result is stored too, so
        // that id is searched again on the next call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
