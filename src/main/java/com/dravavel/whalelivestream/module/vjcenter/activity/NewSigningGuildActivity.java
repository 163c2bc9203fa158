/*
 * Lists signing guilds in a vertical RecyclerView using a paged GuildAdapter, whose item clicks go
 * to SigningGuildItemClickListener. onCreate uses the GuildViewModel to connect a status handler,
 * a network-state observer, the adapter's loader and an observer on the guild source's LiveData.
 * Both a swipe refresh and one EventBus message type make the adapter reload.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.network.response.SigningGuildListCover;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import l2.b.a.n.paging.PagedAdapter;
import app.event.EventMessage;
import app.legion.adapter.GuildAdapter;
import app.signing.guild.SigningGuildItemClickListener;
import app.signing.guild.SigningGuildListObserver;
import app.signing.guild.SigningGuildStateObserver;
import app.signing.guild.SigningGuildStatusHandler;
import app.viewmodel.stream.GuildViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class NewSigningGuildActivity extends DialogHelper {
    public HashMap viewCache;
    /**
     * Created or fetched on the first getViewModel() call, which happens at the start of onCreate.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GuildViewModel.class),
            new ViewModelStoreGetter(52, this),
            new ViewModelStoreSupplier(45, this));
    public GuildAdapter adapter;
    public SigningGuildListCover guildList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.observeConnectionStatus(this.getViewModel(), new SigningGuildStatusHandler(this));
        // The click listener holds this activity, so item clicks can act on it.
        this.adapter = new GuildAdapter(new SigningGuildItemClickListener(this));
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAdapter(this.adapter);
        LiveData networkState = this.getViewModel().getNetworkState();
        if(networkState != null) {
            networkState.observe(this, new SigningGuildStateObserver<>(this));
        }

        PagedAdapter currentAdapter = this.adapter;
        if(currentAdapter != null) {
            // The same guild source serves both as the adapter's loader and, below, as the
            // LiveData watched for list results.
            currentAdapter.setLoader(this.getViewModel().getGuildSource());
        }

        // The observer is bound to this activity's lifecycle, so list updates stop when the
        // activity is destroyed.
        this.getViewModel().getGuildSource().liveData.observe(this, new SigningGuildListObserver<>(this));
        ((SwipeRefreshLayout)this.findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                PagedAdapter currentAdapter = NewSigningGuildActivity.this.adapter;
                if(currentAdapter != null) {
                    // A pull-to-refresh reloads through the loader set above rather than building
                    // a new source.
                    currentAdapter.refresh();
                }
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        String title = this.getString(R.string.signing_guild);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.signing_guild)");
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_signing_guild;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    public final GuildViewModel getViewModel() {
        return (GuildViewModel)this.viewModel.getValue();
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * EventBus calls this for posted EventMessage objects while the activity is registered. Only
     * the type whose ordinal is 41 triggers a refresh, and all other types are ignored.
     */
    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if(event.type.ordinal() == 41) {
            PagedAdapter currentAdapter = this.adapter;
            // The null check covers an event that arrives before onCreate has built the adapter.
            if(currentAdapter != null) {
                currentAdapter.refresh();
            }
        }

    }
}
