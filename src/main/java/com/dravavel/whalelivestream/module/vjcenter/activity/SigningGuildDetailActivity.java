/*
 * Shows one guild's details and a paged member list for the guild id from the intent key
 * "INTENT_ID". onCreate attaches a connection handler, builds the member adapter in a vertical
 * list and observes the view model's network state. It sets the member source's guild id before
 * observing that source's guild info and handing the source to the adapter as its loader.
 * Swipe-to-refresh calls the adapter's refresh. The activity finishes on a matching EventBus
 * message.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.signing.guild.GuildInfoCoverObserver;
import app.signing.guild.SigningGuildConnectionHandler;
import app.signing.guild.SigningGuildDetailStateObserver;
import app.legion.adapter.GuildMemberAdapter;
import app.viewmodel.stream.GuildViewModel;
import l2.b.a.n.paging.PagedAdapter;

import com.dravavel.whalelivestream.network.response.GuildInfo;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class SigningGuildDetailActivity extends DialogHelper {
    public String guildId;

    public GuildMemberAdapter adapter;

    public GuildInfo guildInfo;

    /**
     * Scoped to this activity's own ViewModelStore, so it is separate from the confirmation
     * screen's instance even though the class is the same. The numbers 54 and 47 are passed
     * through unchanged.
     */
    public final Lazy viewModel = new ViewModelLazy<GuildViewModel>(Reflection.getOrCreateKotlinClass(GuildViewModel.class), new ViewModelStoreGetter(54, this), new ViewModelStoreSupplier(47, this));

    public HashMap viewCache;

    public SigningGuildDetailActivity() {
    }

    public final GuildViewModel getViewModel() {
        return (GuildViewModel) viewModel.getValue();
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing_guild_detail;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.signing_guild);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.signing_guild)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_ID");
        // Null when the extra is missing or not a String, which happens when the confirmation
        // screen had no model.
        guildId = !(serializableExtra instanceof String) ? null : (String)serializableExtra;
        observeConnectionStatus(getViewModel(), new SigningGuildConnectionHandler(this));
        GuildMemberAdapter guildMemberAdapter = new GuildMemberAdapter();
        // The field is set before the RecyclerView and the refresh listener use it. The layout
        // manager below is vertical (orientation 1) and not reversed.
        adapter = guildMemberAdapter;
        ((RecyclerView)getCachedView(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((RecyclerView)getCachedView(R.id.recyclerView)).setAdapter(adapter);
        LiveData isRefreshing = getViewModel().getNetworkState();
        // A null network state adds no observer, so refresh state is then not tracked here.
        if (isRefreshing != null) {
            isRefreshing.observe(this, new SigningGuildDetailStateObserver(this));
        }
        // The id goes to the shared member source before the source is handed to the adapter as
        // its loader.
        getViewModel().getMemberSource().guildId = guildId;
        getViewModel().getMemberSource().guildInfoLiveData.observe(this, new GuildInfoCoverObserver(this));
        // GuildMemberAdapter is a PagedAdapter, so loading and refresh go through the PagedAdapter
        // API.
        PagedAdapter pagedAdapter = adapter;
        if (pagedAdapter != null) {
            pagedAdapter.setLoader(getViewModel().getMemberSource());
        }
        ((SwipeRefreshLayout) getCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh() {
                // Reads the field at refresh time. The null check protects against the adapter not
                // being set yet.
                PagedAdapter pagedAdapter = adapter;
                if (pagedAdapter != null) {
                    pagedAdapter.refresh();
                }
            }
        });
    }

    /**
     * EventBus invokes this for each posted EventMessage. Only a type whose ordinal is 41 closes
     * the screen, and every other type is ignored.
     */
    @Subscribe
    public final void onEvent(EventMessage eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "event");
        if (eventMessage.type.ordinal() == 41) {
            finish();
        }
    }

    /**
     * Caches view lookups by id. A missing view is cached as null and searched again on the next
     * call.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
