/*
 * Shows a guild cover, made of an image and a description, loaded from the guild API, and reloads
 * it on swipe-to-refresh. onCreate registers a connection-status listener on the shared view
 * model, hooks the refresh gesture to loadCover, then loads once. loadCover sets the repository's
 * status to LOADING and subscribes to the API request with success and error handlers. It passes a
 * fresh LiveData to the success handler and observes that LiveData to fill the image and attach a
 * layout listener to the description. Views are found through a per-activity cache.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.live.ui.DialogHelper;
import app.signing.guild.SigningGuildDescLayoutListener;
import app.signing.guild.SigningGuildRefreshCallback;
import app.signing.guild.SigningGuildReloadCallback;
import app.signing.guild.SigningGuildActivityHolder;
import app.guild.paging.SigningGuildHandler;
import app.guild.paging.SigningGuildRepository;
import app.viewmodel.stream.GuildViewModel;
import app.network.api.VjApi;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.SigningGuildCover;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Objects;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ErrorCallback;

public final class SigningGuildActivity extends DialogHelper {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Maps a view id to its View and is created on the first getCachedView call. Keys are
     * autoboxed ints.
     */
    public HashMap viewCache;

    /**
     * Built on the first getValue by ViewModelCreator, so loadCover and onCreate share one view
     * model instance for this activity.
     */
    public final Lazy modelLazy = LazyKt.lazy(ViewModelCreator.INSTANCE);

    public SigningGuildActivity() {
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing_guild;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.signing_guild);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.signing_guild)");
        return string;
    }

    /**
     * Each call creates its own LiveData and observer, so every refresh registers a new observer
     * tied to this activity's lifecycle.
     */
    public final void loadCover() {
        SigningGuildRepository repository = ((GuildViewModel) modelLazy.getValue()).getGuildRepository();
        // Throws NullPointerException when the view model has no repository, before any status is
        // posted.
        Objects.requireNonNull(repository);
        MutableLiveData<SigningGuildCover> coverLiveData = new MutableLiveData<>();
        // postValue hands LOADING to the main thread later, so status observers see it after this
        // method has continued.
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        // The error callback gets the repository so failures can be reported through it. The 61 is
        // passed through unchanged.
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().getSigningGuild(), new SigningGuildHandler(repository, coverLiveData), new ErrorCallback(61, repository));
        coverLiveData.observe(this, new CoverCallback(this) {

            @Override
            public void onChanged(SigningGuildCover coverData) {
                // A null emission is ignored and leaves the previous image and text in place.
                if (coverData != null) {
                    SimpleDraweeView imageView = (SimpleDraweeView) getCachedView(R.id.imageView);
                    String fileUrl = coverData.getFileUrl();
                    // A missing URL becomes an empty string, so setImageURI always gets a non-null
                    // string.
                    if (fileUrl == null) {
                        fileUrl = "";
                    }
                    imageView.setImageURI(fileUrl);
                    TextView desc = (TextView) getCachedView(R.id.desc);
                    Intrinsics.checkNotNullExpressionValue(desc, "desc");
                    ViewTreeObserver observer = desc.getViewTreeObserver();
                    // The listener runs on global layout passes of the description's view tree,
                    // after it has been measured. Every emission adds another listener.
                    observer.addOnGlobalLayoutListener(new SigningGuildDescLayoutListener(this, coverData));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Acts on the status ordinal alone. Ordinal 1 shows the inline retry view, ordinal 3 shows
        // the retry dialog, and any other ordinal, LOADING included, does nothing.
        final class StatusListener extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
            @Override
            public Unit invoke(ConnectionStatus status) {
                Intrinsics.checkNotNullParameter(status, "it");
                int ordinal = status.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        DialogHelper.showRetryDialog(SigningGuildActivity.this, true, new SigningGuildReloadCallback(new SigningGuildActivityHolder(SigningGuildActivity.this)), null, 4, null);
                    }
                } else {
                    SigningGuildActivity.this.showRetryView(new SigningGuildRefreshCallback(new SigningGuildActivityHolder(SigningGuildActivity.this)));
                }
                return Unit.INSTANCE;
            }

            public StatusListener() {
                // Arity 1 matches the single ConnectionStatus argument of Function1.
                super(1);
            }
        }
        // Registered before the first loadCover, so the status that call posts reaches this
        // listener.
        observeConnectionStatus((GuildViewModel) modelLazy.getValue(), new StatusListener());
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getCachedView(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh() {
                loadCover();
            }
        });
        loadCover();
    }

    // Looks a view up once and keeps it for later calls.
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // HashMap.get gives null both for a missing key and for a cached null, so an id that
        // findViewById cannot resolve is looked up again on every call.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Observes the loaded cover. It keeps the activity, which the description layout listener
     * works on.
     */
    public abstract static class CoverCallback implements Observer<SigningGuildCover> {
        /**
         * Inside the anonymous subclass, this is the callback itself. The description layout
         * listener therefore receives the callback and reaches the activity through this field.
         */
        public final SigningGuildActivity activity;

        public CoverCallback(SigningGuildActivity activity) {
            this.activity = activity;
        }
    }
}
