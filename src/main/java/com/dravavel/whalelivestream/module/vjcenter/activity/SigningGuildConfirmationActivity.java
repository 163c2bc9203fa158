/*
 * Shows a confirmation screen for one guild, received as a Serializable GuildModel under the
 * intent key "INTENT_OBJECT". updateView fills in the guild name and uses the join type to set the
 * pending-review row, the button label and the action string. The sign button opens a confirm
 * dialog whose positive button runs a ClickDispatcher holding this activity. The guild-name row
 * opens SigningGuildDetailActivity with the guild id, but only while the join type is pending
 * approval. Connection status is observed with no listener.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.live.ui.DialogHelper;
import app.viewmodel.stream.GuildViewModel;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.JoinType;
import com.dravavel.whalelivestream.network.body.GuildModel;
import com.whalemediamy.whalelive.R;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ClickDispatcher;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class SigningGuildConfirmationActivity extends DialogHelper {
    /**
     * Scoped to this activity's ViewModelStore through the store and factory suppliers, and
     * created on the first getValue. The numbers 53 and 46 are passed through unchanged.
     */
    public final Lazy viewModel = new ViewModelLazy<GuildViewModel>(Reflection.getOrCreateKotlinClass(GuildViewModel.class), new ViewModelStoreGetter(53, this), new ViewModelStoreSupplier(46, this));

    /**
     * Null when the extra is missing or is not a GuildModel. Every reader in this class
     * null-checks it.
     */
    public GuildModel guildModel;

    /**
     * Starts as "sign" and changes only in updateView. If the join type matches neither branch
     * there, it keeps its previous value.
     */
    public String action = "sign";

    public HashMap viewCache;

    public SigningGuildConfirmationActivity() {
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing_guild_confirmation;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.signing_guild);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.signing_guild)");
        return string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable intentObject = getIntent().getSerializableExtra("INTENT_OBJECT");
        // instanceof is false for null, so a missing extra leaves guildModel null instead of
        // throwing.
        guildModel = !(intentObject instanceof GuildModel) ? null : (GuildModel) intentObject;
        observeConnectionStatus((GuildViewModel) viewModel.getValue(), null);
        // Must run after guildModel is assigned above, because updateView reads it to choose the
        // labels.
        updateView();
        Button signBtn = (Button) getCachedView(R.id.signBtn);
        Intrinsics.checkNotNullExpressionValue(signBtn, "signBtn");
        // Asks for confirmation before the sign or cancel action runs.
        final class ConfirmListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SigningGuildConfirmationActivity activity = SigningGuildConfirmationActivity.this;
                // Created per click and attached as the positive button handler. The 12 is passed
                // through unchanged.
                ClickDispatcher confirmClick = new ClickDispatcher(12, activity);
                Intrinsics.checkNotNullParameter(activity, "context");
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.confirm_proceed_title);
                    builder.setPositiveButton(R.string.confirm, confirmClick);
                    builder.setNegativeButton(R.string.cancel, null);
                    // Back press and outside touches do not dismiss the dialog, so only the
                    // confirm or cancel buttons close it.
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    dialog.show();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                return Unit.INSTANCE;
            }

            public ConfirmListener() {
                super(1);
            }
        }
        AppUtils.setOnThrottledClickListener(signBtn, new ConfirmListener());
        LinearLayout guildNameLayout = (LinearLayout) getCachedView(R.id.guildNameLayout);
        Intrinsics.checkNotNullExpressionValue(guildNameLayout, "guildNameLayout");
        // Opens the guild detail only while the application is pending approval.
        final class DetailClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                GuildModel currentModel = SigningGuildConfirmationActivity.this.guildModel;
                String guildId = null;
                // areEqual is null-safe, so a missing model compares null against the
                // pending-approval value instead of throwing.
                if (Intrinsics.areEqual(currentModel != null ? currentModel.getJoinType() : null, JoinType.PENDING_APPROVAL.getValue())) {
                    Intent intent = new Intent(SigningGuildConfirmationActivity.this, SigningGuildDetailActivity.class);
                    GuildModel selectedModel = SigningGuildConfirmationActivity.this.guildModel;
                    // The local guildId is always null, so without a model the extra is null. The
                    // detail activity then reads no id, because it only accepts a String.
                    intent.putExtra("INTENT_ID", selectedModel != null ? selectedModel.getGuildId() : guildId);
                    SigningGuildConfirmationActivity.this.startActivity(intent);
                }
                return Unit.INSTANCE;
            }

            public DetailClickListener() {
                super(1);
            }
        }
        AppUtils.setOnThrottledClickListener(guildNameLayout, new DetailClickListener());
    }

    /**
     * Example: a join type equal to JoinType.NEW hides the pending row (8 is View.GONE), labels
     * the button "agree and sign" and sets action to "sign". A pending-approval type shows the row
     * (0 is View.VISIBLE) and sets action to "cancel". Any other value, or a null model, changes
     * none of the three.
     */
    public final void updateView() {
        TextView guildName = (TextView) getCachedView(R.id.guildName);
        Intrinsics.checkNotNullExpressionValue(guildName, "guildName");
        GuildModel guildModel = this.guildModel;
        // With no model the text is set to null, which TextView shows as empty.
        guildName.setText(guildModel != null ? guildModel.getGuildName() : null);
        GuildModel guildModel2 = this.guildModel;
        String joinType = guildModel2 != null ? guildModel2.getJoinType() : null;
        if (Intrinsics.areEqual(joinType, JoinType.NEW.getValue())) {
            LinearLayout pendingReviewLayout = (LinearLayout) getCachedView(R.id.pendingReviewLayout);
            Intrinsics.checkNotNullExpressionValue(pendingReviewLayout, "pendingReviewLayout");
            pendingReviewLayout.setVisibility(8);
            Button signBtn = (Button) getCachedView(R.id.signBtn);
            Intrinsics.checkNotNullExpressionValue(signBtn, "signBtn");
            signBtn.setText(getString(R.string.agree_and_sign));
            action = "sign";
        }
        else if (Intrinsics.areEqual(joinType, JoinType.PENDING_APPROVAL.getValue())) {
            LinearLayout pendingReviewLayout = (LinearLayout) getCachedView(R.id.pendingReviewLayout);
            Intrinsics.checkNotNullExpressionValue(pendingReviewLayout, "pendingReviewLayout");
            pendingReviewLayout.setVisibility(0);
            Button signBtn = (Button) getCachedView(R.id.signBtn);
            Intrinsics.checkNotNullExpressionValue(signBtn, "signBtn");
            signBtn.setText(getString(R.string.cancel_application));
            action = "cancel";
        }
    }

    /**
     * Same lookup cache as the other activities. A view that is not found is looked up again on
     * each call, because a cached null reads as a miss.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
