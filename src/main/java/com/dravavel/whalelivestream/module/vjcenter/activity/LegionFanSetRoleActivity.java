/*
 * Shows one legion fan's profile and current role, and lets the user choose the admin or senior
 * admin role with two switches. onCreate reads a FansData from the intent extra "INTENT_OBJECT".
 * It fills the avatar, level badge, name, id and fan badge, then calls applyRole so that the
 * switches and roleValue match the fan's current role. Each switch gets a throttled click handler.
 * sendRoleUpdate sends the fan's member id and targetId through the FansViewModel's badge
 * repository, and watches for the result on a fresh LiveData bound to this activity.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.FansRole;
import com.dravavel.whalelivestream.network.body.FanParam;
import com.dravavel.whalelivestream.network.response.FansData;
import com.dravavel.whalelivestream.widget.LegionFansBadgeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.guild.paging.GuildRepository;
import app.signing.guild.LegionFanSetRoleResultObserver;
import app.viewmodel.stream.FansViewModel;
import app.network.api.VjApi;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ErrorStateHandler;
import unnamed.FanRoleClickHandler;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class LegionFanSetRoleActivity extends DialogHelper {
    public HashMap viewCache;
    /**
     * The FansViewModel is created or fetched on the first getValue() call, which happens at the
     * start of onCreate; later calls return the same instance.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FansViewModel.class), new ViewModelStoreGetter(48, this), new ViewModelStoreSupplier(41, this));
    public FansData fansData;
    public String targetId;
    public String roleValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeConnectionStatus((FansViewModel) this.viewModel.getValue(), null);
        getIntent();
        Serializable intentObject = getIntent().getSerializableExtra("INTENT_OBJECT");
        // A missing extra, or one that is not a FansData, leaves fansData null, so every read
        // below checks for null instead of failing.
        this.fansData = (FansData) (intentObject instanceof FansData ? intentObject : null);
        ((SimpleDraweeView) findCachedViewById(R.id.avatar)).setImageURI(this.fansData == null || this.fansData.getProfilePicUrl() == null ? "" : this.fansData.getProfilePicUrl());
        ((SimpleDraweeView) findCachedViewById(R.id.lvBadge)).setImageURI(this.fansData == null || this.fansData.getLevelUrl() == null ? "" : this.fansData.getLevelUrl());
        TextView textView = (TextView) findCachedViewById(R.id.fansName);
        Intrinsics.checkNotNullExpressionValue(textView, "fansName");
        textView.setText(this.fansData == null ? null : this.fansData.getProfileName());
        TextView textView2 = (TextView) findCachedViewById(R.id.fansID);
        Intrinsics.checkNotNullExpressionValue(textView2, "fansID");
        // The WhaleLive id is the only format argument of whalelive_id_value; without data that
        // argument is null.
        textView2.setText(getString(R.string.whalelive_id_value, new Object[]{this.fansData == null ? null : this.fansData.getWhaleliveId()}));
        ((LegionFansBadgeView) findCachedViewById(R.id.badgeView)).setIcon(this.fansData == null ? null : this.fansData.getFansBadgeUrl());
        ((LegionFansBadgeView) findCachedViewById(R.id.badgeView)).setText(this.fansData == null ? null : this.fansData.getFansBadgeName());
        ((LegionFansBadgeView) findCachedViewById(R.id.badgeView)).setTextColor(this.fansData == null ? null : this.fansData.getFansBadgeTextCode());
        ((LegionFansBadgeView) findCachedViewById(R.id.badgeView)).setTextSize(12.0F);
        // This runs after the views are found, because applyRole reaches both switches through the
        // view cache.
        applyRole(this.fansData == null ? null : this.fansData.getRole());
        SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(R.id.adminSwitch);
        Intrinsics.checkNotNullExpressionValue(switchCompat, "adminSwitch");
        // The handlers are tagged 0 for the admin switch and 1 for the senior switch.
        AppUtils.setOnThrottledClickListener(switchCompat, new FanRoleClickHandler(0, this));
        SwitchCompat switchCompat2 = (SwitchCompat) findCachedViewById(R.id.seniorSwitch);
        Intrinsics.checkNotNullExpressionValue(switchCompat2, "seniorSwitch");
        AppUtils.setOnThrottledClickListener(switchCompat2, new FanRoleClickHandler(1, this));
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.legion_of_fans);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.legion_of_fans)");
        return string;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legion_fan_set_role;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * Keeps the two switches mutually exclusive and sets roleValue to match. ADMIN checks only
     * adminSwitch, and SENIOR_ADMIN checks only seniorSwitch. Any other value, null included,
     * unchecks both and sets roleValue to the FANS value. For example, a null role from missing
     * intent data leaves both switches off and roleValue equal to FansRole.FANS.getValue().
     */
    public final void applyRole(String role) {
        if (Intrinsics.areEqual(role, FansRole.ADMIN.getValue())) {
            SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(R.id.adminSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "adminSwitch");
            switchCompat.setChecked(true);
            SwitchCompat switchCompat2 = (SwitchCompat) findCachedViewById(R.id.seniorSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat2, "seniorSwitch");
            switchCompat2.setChecked(false);
            this.roleValue = FansRole.ADMIN.getValue();
        } else if (Intrinsics.areEqual(role, FansRole.SENIOR_ADMIN.getValue())) {
            SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(R.id.adminSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "adminSwitch");
            switchCompat.setChecked(false);
            SwitchCompat switchCompat2 = (SwitchCompat) findCachedViewById(R.id.seniorSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat2, "seniorSwitch");
            switchCompat2.setChecked(true);
            this.roleValue = FansRole.SENIOR_ADMIN.getValue();
        } else {
            SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(R.id.adminSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "adminSwitch");
            switchCompat.setChecked(false);
            SwitchCompat switchCompat2 = (SwitchCompat) findCachedViewById(R.id.seniorSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat2, "seniorSwitch");
            switchCompat2.setChecked(false);
            this.roleValue = FansRole.FANS.getValue();
        }
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        // The map is created on the first lookup and keyed by the boxed view id.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get returns null for it, so an id missing from the
        // layout is searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * A static helper that takes the activity as an argument. It reads fansData and targetId from
     * it, so both should be set before the call; a null fansData sends a null member id.
     */
    public static final void sendRoleUpdate(LegionFanSetRoleActivity activity) {
        FansViewModel viewmodel = (FansViewModel) activity.viewModel.getValue();
        LiveData<Object> data;
        FansData fansData = activity.fansData;
        String fansMemberId = fansData != null ? fansData.getFansMemberId() : null;
        String targetId = activity.targetId;
        GuildRepository repository = viewmodel.getBadgeRepository();
        Objects.requireNonNull(repository);
        // Each call creates a new LiveData, so each update gets its own observer, and repeated
        // calls add one observer each.
        data = new MutableLiveData<>();
        // The progress state is posted before the request starts, so the progress bar shows while
        // the request is in flight.
        repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().setRoles(new FanParam(fansMemberId, targetId)), new TransporterResultHandler(23, repository, data), new ErrorStateHandler(4, repository, data));
        // The observer is bound to the activity's lifecycle, so results that arrive after the
        // activity is destroyed are not delivered.
        data.observe(activity, new LegionFanSetRoleResultObserver<>(activity));
    }
}
