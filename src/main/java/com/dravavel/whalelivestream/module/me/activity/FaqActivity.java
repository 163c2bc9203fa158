/*
 * Loads the FAQ list from the network into a RecyclerView, with pull-to-refresh and a retry dialog
 * when the connection fails. faqs is the list given to FaqAdapter. loadFaqList starts the API call
 * through the view model's FaqRepository, observes a fresh MutableLiveData for the reply, and
 * refills faqs in place before notifying the adapter. onCreate builds the adapter before the first
 * loadFaqList, so a reply that arrives later has an adapter to notify. Swipe-to-refresh runs
 * loadFaqList again.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.FaqListCover;
import com.dravavel.whalelivestream.network.response.FaqObject;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.me.adapters.FaqAdapter;
import app.coin.callback.FaqCallback;
import app.coin.callback.FaqRepository;
import app.me.kyc.actions.FaqItemClickListener;
import app.me.kyc.actions.FaqReloadListener;
import app.me.kyc.actions.FaqHolder;
import app.viewmodel.FaqViewModel;
import app.network.api.FaqApi;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ErrorCallback;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class FaqActivity extends DialogHelper {
    public static final int DEFAULT_VALUE;
    public FaqAdapter adapter;
    /**
     * The field is final and filled in place, so the instance given to FaqAdapter in onCreate is
     * the one loadFaqList refreshes.
     */
    public final ArrayList<FaqObject> faqs = new ArrayList<>();
    public HashMap viewCache;
    /**
     * Holds the current reply holder so the next load can detach its observer.
     */
    private MutableLiveData faqResult;
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FaqViewModel.class), new ViewModelStoreGetter(29, this), new ViewModelStoreSupplier(23, this));

    static {
        DEFAULT_VALUE = 0;
    }

    public final void loadFaqList() {
        // Objects.requireNonNull throws at once if the view model yields no repository, before any
        // state is changed.
        FaqRepository repository = (FaqRepository) ((FaqViewModel) this.viewModel.getValue()).faqRepositoryHolder$delegate.getValue();
        Objects.requireNonNull(repository);
        // A fresh result holder on each call. The previous holder's observer is removed first,
        // so only one observer stays tied to this activity.
        if (this.faqResult != null) {
            this.faqResult.removeObservers(this);
        }
        MutableLiveData result = new MutableLiveData<>();
        this.faqResult = result;
        // LOADING is posted before the request starts, so connection observers see a new status on
        // every load.
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        Objects.requireNonNull(FaqApi.Companion);
        // FaqCallback gets both the repository and this call's result holder, while ErrorCallback
        // gets only the repository. The observer below reacts to whatever value lands in the
        // holder.
        AppUtils.subscribeWithCallbacks(((FaqApi) FaqApi.Companion.lazyApi$delegate.getValue()).getFaqList(),
                new FaqCallback(repository, result), new ErrorCallback(40, repository));
        result.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                FaqListCover faqListCover = (FaqListCover) o;
                // A null cover or null data leaves the list as it was, and an empty data list
                // clears it. For example, a reply with 3 items replaces the previous 5, leaving 3.
                if (faqListCover != null) {
                    List<FaqObject> data = faqListCover.getData();
                    if (data != null) {
                        FaqActivity.this.faqs.clear();
                        FaqActivity.this.faqs.addAll(data);
                        RecyclerView.Adapter faqAdapter = FaqActivity.this.adapter;
                        if (faqAdapter != null) {
                            // notifyDataSetChanged is needed because the list is changed directly
                            // rather than through the adapter.
                            faqAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.faq);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.faq)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shows a retry screen when the connection fails
        final class ConnectionListener extends Lambda<kotlin.Unit> implements Function1<ConnectionStatus, kotlin.Unit> {
            public ConnectionListener() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(ConnectionStatus status) {
                Intrinsics.checkNotNullParameter(status, "it");
                // Only status ordinal 3 opens the retry dialog, and each such status opens another
                // one; every other status is ignored here.
                if (status.ordinal() == 3) {
                    DialogHelper.showRetryDialog(FaqActivity.this, true, new FaqReloadListener(new FaqHolder(FaqActivity.this)), null, 4, null);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        observeConnectionStatus((FaqViewModel) this.viewModel.getValue(), new ConnectionListener());
        // The adapter receives faqs itself plus a click listener bound to this activity, and it is
        // created before the load at the end of onCreate.
        this.adapter = new FaqAdapter(this.faqs, new FaqItemClickListener(this));
        ((RecyclerView) findViewCached(R.id.recyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // A vertical, non-reversed list; setHasFixedSize above tells the RecyclerView that item
        // changes do not alter its own size.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView faqList = (RecyclerView) findViewCached(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(faqList, "recyclerView");
        faqList.setAdapter(this.adapter);
        ((SwipeRefreshLayout) findViewCached(R.id.swipeRefreshLayout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                FaqActivity activity = FaqActivity.this;
                int defaultValue = FaqActivity.DEFAULT_VALUE;
                // Each pull starts a full reload with a new result holder, detaching the previous
                // one.
                activity.loadFaqList();
            }
        });
        loadFaqList();
    }

    // Looks a view up once and caches it by id
    public View findViewCached(int i) {
        // The map is created on the first lookup. Null results from findViewById are stored, so an
        // absent id is searched on every call.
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
