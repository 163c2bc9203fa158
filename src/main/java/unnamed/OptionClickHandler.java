/*
 * Handles a tapped option index for one of two option lists, picked by which. For profile options,
 * owner is a ProfileOptionsListener whose this$0 is the ProfileActivity, and data is the list of
 * shown labels. Index 0 opens the report screen, index 1 blocks or asks to block, and higher
 * indices are matched by label text to kick, mute or unmute. For currency options, owner carries
 * the MerchantActivity and data the currency cover. The picked currency is stored on the activity,
 * and its categories are then loaded and observed.
 */
package unnamed;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.ActionOptionType;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantActivity;
import com.dravavel.whalelivestream.network.response.MerchantCurrencyOptionCover;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.whalemediamy.whalelive.R;

import app.home.callback.ProfileDialogClickListener;
import app.home.callback.ProfileKickClickListener;
import app.merchant.feedback.MerchantCategoryObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class OptionClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    // Selects the handler: 0 profile options, 1 merchant currency options.
    public final int which;
    public final Object owner;
    public final Object data;

    @Override
    public final Unit invoke(Integer num) {
        androidx.appcompat.app.AlertDialog dialog;
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                // The index goes straight into List.get, so it must lie within the currency list.
                int index = num.intValue();
                MerchantActivity merchantActivity = ((MerchantActivity.CurrencyOptionsObserver) this.owner).activity;
                List<String> currencyOptions = ((MerchantCurrencyOptionCover) this.data).getCurrencyOptions();
                // A null currency list leaves intentType null, and loadCategories below is then
                // called with null.
                merchantActivity.intentType = currencyOptions != null ? currencyOptions.get(index) : null;
                MerchantActivity merchantActivity2 = ((MerchantActivity.CurrencyOptionsObserver) this.owner).activity;
                // intentType is read back from the activity, so the load uses the value just
                // stored. The result is observed with the activity as lifecycle owner.
                merchantActivity2.getViewModel().loadCategories(merchantActivity2.intentType).observe(merchantActivity2, new MerchantCategoryObserver<>(merchantActivity2));
            } else {
                throw null;
            }
            return Unit.INSTANCE;
        }
        int option = num.intValue();
        if (option == 0) {
            // The report screen is started by explicit package and class name. It receives the
            // viewed member's id and channel as extras.
            Intent reportIntent = new Intent().setClassName("com.whalemediamy.whalelive", "com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity");
            reportIntent.putExtra("INTENT_ID", ((ProfileOptionsListener) this.owner).this$0.memberId);
            reportIntent.putExtra("INTENT_CHANNEL", ((ProfileOptionsListener) this.owner).this$0.channel);
            ((ProfileOptionsListener) this.owner).this$0.startActivity(reportIntent);
        } else if (option != 1) {
            // Positions from 2 up are not fixed, so the label there is compared with localized
            // strings. A label that matches none of kick, mute or unmute does nothing.
            String label = (String) ((ArrayList) this.data).get(option);
            if (Intrinsics.areEqual(label, ((ProfileOptionsListener) this.owner).this$0.getString(R.string.kick))) {
                ProfileActivity profileActivity = ((ProfileOptionsListener) this.owner).this$0;
                ProfileKickClickListener profileKickClickListener = new ProfileKickClickListener(profileActivity);
                try {
                    // Building or showing the kick confirmation may throw. The exception is caught
                    // and dialog is left null, so the later null check skips it. Confirm runs
                    // ProfileKickClickListener, and cancel only closes the dialog.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(profileActivity);
                    builder.setMessage(R.string.confirm_kick);
                    builder.setPositiveButton(R.string.confirm, profileKickClickListener);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setCancelable(false);
                    androidx.appcompat.app.AlertDialog created = builder.create();
                    created.show();
                    dialog = created;
                } catch (Exception e) {
                    e.fillInStackTrace();
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.show();
                }
            } else if (Intrinsics.areEqual(label, ((ProfileOptionsListener) this.owner).this$0.getString(R.string.mute))) {
                ProfileActivity.handleActionOption(((ProfileOptionsListener) this.owner).this$0, ActionOptionType.MUTE);
            } else if (Intrinsics.areEqual(label, ((ProfileOptionsListener) this.owner).this$0.getString(R.string.unmute))) {
                ProfileActivity.handleActionOption(((ProfileOptionsListener) this.owner).this$0, ActionOptionType.UNMUTE);
            }
            return Unit.INSTANCE;
        } else {
            ProfileActivity profileActivity2 = ((ProfileOptionsListener) this.owner).this$0;
            ViewProfileCover cover = profileActivity2.profileCover;
            // A confirmation is asked only when the cover's blocked flag is exactly false. A true
            // flag, a null flag or no loaded cover skips the dialog and calls toggleBlock
            // directly.
            if (Intrinsics.areEqual(cover != null ? cover.getBlocked() : null, Boolean.FALSE)) {
                ProfileDialogClickListener profileDialogClickListener = new ProfileDialogClickListener(profileActivity2);
                try {
                    // Same guarded dialog pattern as the kick branch, with
                    // ProfileDialogClickListener on confirm.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(profileActivity2);
                    builder.setMessage(R.string.dialog_confirm_blacklist);
                    builder.setPositiveButton(R.string.confirm, profileDialogClickListener);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setCancelable(false);
                    androidx.appcompat.app.AlertDialog created = builder.create();
                    created.show();
                    dialog = created;
                } catch (Exception e) {
                    e.fillInStackTrace();
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                profileActivity2.toggleBlock();
            }
        }
        return Unit.INSTANCE;
    }

    public OptionClickHandler(int which, Object owner, Object data) {
        // Arity 1 for the Kotlin Lambda base, matching the single Integer argument that invoke
        // takes.
        super(1);
        this.which = which;
        this.owner = owner;
        this.data = data;
    }
}
