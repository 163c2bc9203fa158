/*
 * Handles a pick from a viewer's action list on the profile sheet. Position 0 starts the report
 * screen with the member id and channel. Position 1 either asks to confirm blacklisting or calls
 * blockUser directly, depending on the profile's blocked flag. Any later position compares its
 * label with the kick, mute and unmute strings, then shows a kick confirmation or passes the
 * matching action type to the sheet.
 */
package app.gift.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.ActionOptionType;
import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewerOptionSelectAction extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    /**
     * options holds the labels shown in the list, in the same order as the positions passed to
     * invoke.
     */
    public ViewerOptionSelectAction(ProfileActionClickHandler owner, ArrayList options) {
        super(1);
        this.owner = owner;
        this.options = options;
    }

    @Override
    public kotlin.Unit invoke(Integer position) {
        int index = position.intValue();
        // 0 opens the report screen, 1 toggles the blacklist, the rest are looked up by label
        if (index != 0) {
            Dialog dialog = null;
            if (index != 1) {
                // Labels past position 1 vary, so they are matched by text rather than by index; a
                // label that matches none of the three does nothing.
                String option = (String) options.get(index);
                if (Intrinsics.areEqual(option, owner.fragment.getString(com.whalemediamy.whalelive.R.string.kick))) {
                    ProfileBottomSheet profile = owner.fragment;
                    Context context = profile.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The kick itself runs only when this listener fires on the confirm button.
                    KickUserClickListener kickListener = new KickUserClickListener(profile);
                    Intrinsics.checkNotNullParameter(context, "context");
                    try {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                        // The kick dialog and the blacklist dialog below are built the same way
                        // and differ only in message and positive-button listener.
                        builder.setMessage(com.whalemediamy.whalelive.R.string.confirm_kick);
                        builder.setPositiveButton(com.whalemediamy.whalelive.R.string.confirm, kickListener);
                        builder.setNegativeButton(com.whalemediamy.whalelive.R.string.cancel, null);
                        // The dialog is not cancelable, so the user must pick confirm or cancel.
                        builder.setCancelable(false);
                        Dialog created = builder.create();
                        Intrinsics.checkNotNullExpressionValue(created, "builder.create()");
                        created.show();
                        dialog = created;
                    } catch (Exception exception) {
                        exception.fillInStackTrace();
                    }

                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (Intrinsics.areEqual(option, owner.fragment.getString(com.whalemediamy.whalelive.R.string.mute))) {
                    // Mute and unmute go to the sheet's onActionSelected as ActionOptionType
                    // values with no confirmation step.
                    owner.fragment.onActionSelected(ActionOptionType.MUTE);
                } else if (Intrinsics.areEqual(option, owner.fragment.getString(com.whalemediamy.whalelive.R.string.unmute))) {
                    owner.fragment.onActionSelected(ActionOptionType.UNMUTE);
                }
            } else {
                ProfileBottomSheet profile = owner.fragment;
                ViewProfileCover cover = profile.profileCover;
                Boolean blocked = cover != null ? cover.getBlocked() : null;
                // Only an explicit false shows the confirmation; a true flag, a null cover or a
                // null flag goes straight to blockUser.
                if (Intrinsics.areEqual(blocked, Boolean.FALSE)) {
                    Context context = profile.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ProfileCancelListener blockListener = new ProfileCancelListener(profile);
                    Intrinsics.checkNotNullParameter(context, "context");
                    try {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                        builder.setMessage(com.whalemediamy.whalelive.R.string.dialog_confirm_blacklist);
                        builder.setPositiveButton(com.whalemediamy.whalelive.R.string.confirm, blockListener);
                        builder.setNegativeButton(com.whalemediamy.whalelive.R.string.cancel, null);
                        builder.setCancelable(false);
                        Dialog created = builder.create();
                        Intrinsics.checkNotNullExpressionValue(created, "builder.create()");
                        created.show();
                        dialog = created;
                    } catch (Exception exception) {
                        exception.fillInStackTrace();
                    }

                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    // Reached when the member is already blocked or the block state is unknown.
                    profile.blockUser();
                }
            }
        } else {
            Intent intent = new Intent(owner.fragment.getContext(), ReportActivity.class);
            intent.putExtra("INTENT_ID", owner.fragment.memberId);
            intent.putExtra("INTENT_CHANNEL", owner.fragment.channel);
            owner.fragment.startActivity(intent);
        }

        return kotlin.Unit.INSTANCE;
    }

    public final ProfileActionClickHandler owner;
    public final ArrayList options;
}
