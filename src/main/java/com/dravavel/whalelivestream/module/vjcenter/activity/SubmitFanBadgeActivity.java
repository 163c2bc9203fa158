/*
 * Both the badge load and the submit run through the one GuildRepository that getViewModel()
 * supplies. Each sets the repository's connectionStatus before its request, and
 * SubmitFanBadgeHolder watches that status from onCreate onward. Every request gets its own fresh
 * MutableLiveData, observed with this activity as owner, so its observer goes away when the
 * activity is destroyed. The submit's result goes to SubmitFanBadgeResultObserver rather than
 * being handled here.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.FansBadgeCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.guild.paging.FansBadgeHandler;
import app.guild.paging.GuildRepository;
import app.live.ui.DialogHelper;
import app.network.api.VjApi;
import app.signing.guild.SubmitFanBadgeHolder;
import app.signing.guild.SubmitFanBadgeResultObserver;
import app.ui.callback.AppUtils;
import app.viewmodel.stream.FansViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;

/**
 * Creates or renames the streamer's fan badge. The current badge is shown first; the name can only
 * be sent while the server allows a change. A successful submit opens the badge record list.
 */
public final class SubmitFanBadgeActivity extends DialogHelper {
    public FansViewModel viewModel;

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_fan_badge;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.legion_of_fan_badge);
    }

    /**
     * Made on the first call through ViewModelProvider, so a recreated activity gets the same
     * FansViewModel back from its store.
     */
    public final FansViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(FansViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before observeFanBadgeCover runs, so the handler is already listening when
        // the load sets LOADING.
        observeConnectionStatus(getViewModel(), new SubmitFanBadgeHolder(this));
        AppCompatButton submitBtn = (AppCompatButton) _$_findCachedViewById(R.id.submitBtn);
        AppUtils.setOnThrottledClickListener(submitBtn, new SubmitClickListener());
        observeFanBadgeCover();
    }

    /**
     * Loads the current badge and fills the screen with it. Each call sends a new request.
     */
    public final void observeFanBadgeCover() {
        GuildRepository repository = getViewModel().getBadgeRepository();
        MutableLiveData<FansBadgeCover> data = new MutableLiveData<>();
        // Set before the request goes out, so the status observer sees the loading state before
        // any response or error.
        repository.connectionStatus.setValue(ConnectionStatus.LOADING);
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().getFansBadge(),
                new FansBadgeHandler(repository, data), new ErrorCallback(57, repository));
        data.observe(this, cover -> {
            if (cover == null) {
                return;
            }
            ((SimpleDraweeView) _$_findCachedViewById(R.id.badgeIcon)).setImageURI(cover.getPreviewBadgeUrl() != null ? cover.getPreviewBadgeUrl() : "");
            ((TextView) _$_findCachedViewById(R.id.description)).setText(cover.getDescription() != null ? AppUtils.fromHtml(cover.getDescription()) : null);
            ((TextView) _$_findCachedViewById(R.id.statusTextView)).setText(cover.getStatusDesc());
            EditText nickname = (EditText) _$_findCachedViewById(R.id.textInputEditText);
            // The current name is filled in even when changes are not allowed, so it still shows,
            // only read-only.
            nickname.setText(cover.getBadgeNickname());
            // A missing flag counts as not allowed.
            boolean allowChange = Intrinsics.areEqual(cover.getAllowChange(), Boolean.TRUE);
            nickname.setEnabled(allowChange);
            // The button is disabled together with the field, so a locked badge name cannot be
            // sent from a stale value. With getAllowChange() returning null, areEqual(null, TRUE)
            // is false and both are disabled.
            _$_findCachedViewById(R.id.submitBtn).setEnabled(allowChange);
        });
    }

    /**
     * Sends the typed badge name; a blank name is not sent.
     */
    final class SubmitClickListener extends Lambda<Unit> implements Function1<android.view.View, Unit> {
        SubmitClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(android.view.View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            // The keyboard is hidden before the blank check, so a tap that sends nothing still
            // closes it.
            AppUtils.hideKeyboard(SubmitFanBadgeActivity.this);
            // The name is trimmed before both the check and the send. For example, "  Wave  " is
            // sent as "Wave", while "   " becomes "" and returns without touching the status.
            String name = ((EditText) _$_findCachedViewById(R.id.textInputEditText)).getText().toString().trim();
            if (StringsKt.isBlank(name)) {
                return Unit.INSTANCE;
            }
            GuildRepository repository = getViewModel().getBadgeRepository();
            MutableLiveData<Transporter> result = new MutableLiveData<>();
            // The submit uses DISPLAY_PROGRESS_BAR where the load uses LOADING.
            repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
            AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().submitFansBadge(name),
                    new TransporterResultHandler(24, repository, result), new ErrorCallback(58, repository));
            // Each accepted tap creates its own LiveData and observer, so every tap that passes
            // the throttle sends its own request.
            result.observe(SubmitFanBadgeActivity.this, new SubmitFanBadgeResultObserver<>(SubmitFanBadgeActivity.this));
            return Unit.INSTANCE;
        }
    }
}
