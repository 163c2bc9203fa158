/*
 * Handles the result of a role change on the set-role screen. A non-null Transporter is treated as
 * success: its message is shown, applyRole is called with targetId, and an UPDATE_LEGION_FAN event
 * is posted. A null result clears targetId and resets the admin and senior switches to match
 * roleValue.
 */
package app.signing.guild;

import androidx.appcompat.widget.SwitchCompat;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.FansRole;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanSetRoleActivity;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.whalemediamy.whalelive.R;
import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class LegionFanSetRoleResultObserver<T> implements androidx.lifecycle.Observer {
    public final LegionFanSetRoleActivity activity;

    public LegionFanSetRoleResultObserver(LegionFanSetRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Transporter transporter;
        SwitchCompat switchView;
        transporter = (Transporter) t;
        String role;
        if (transporter == null) {
            // No result: drop the pending change and show the current role again
            activity.targetId = null;
            // The switches are rebuilt from roleValue. ADMIN turns admin on and senior off.
            // SENIOR_ADMIN turns admin off and senior on. FANS turns both off. Any other value
            // returns and leaves both switches as they are.
            role = activity.roleValue;
            if (kotlin.jvm.internal.Intrinsics.areEqual(role, FansRole.ADMIN.getValue())) {
                switchView = (SwitchCompat) activity.findCachedViewById(R.id.adminSwitch);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchView, "adminSwitch");
                switchView.setChecked(true);
            } else {
                if (kotlin.jvm.internal.Intrinsics.areEqual(role, FansRole.SENIOR_ADMIN.getValue())) {
                    switchView = (SwitchCompat) activity.findCachedViewById(R.id.adminSwitch);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchView, "adminSwitch");
                    switchView.setChecked(false);
                    switchView = (SwitchCompat) activity.findCachedViewById(R.id.seniorSwitch);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchView, "seniorSwitch");
                    switchView.setChecked(true);
                    // Returns early because seniorSwitch is already set. Falling through would
                    // reach the shared step below and uncheck it again.
                    return;
                }

                if (!kotlin.jvm.internal.Intrinsics.areEqual(role, FansRole.FANS.getValue())) {
                    return;
                }

                switchView = (SwitchCompat) activity.findCachedViewById(R.id.adminSwitch);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchView, "adminSwitch");
                switchView.setChecked(false);
            }

            // The ADMIN and FANS branches share this step, since in both the senior switch ends
            // unchecked.
            switchView = (SwitchCompat) activity.findCachedViewById(R.id.seniorSwitch);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchView, "seniorSwitch");
            switchView.setChecked(false);
        } else {
            activity.showMessage(transporter.getMessage());
            // Only the null-result branch clears targetId, so here it still holds whatever value
            // the activity stored before this result arrived.
            activity.applyRole(activity.targetId);
            // Posted only on success. The null-result path shows no message and posts no event.
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_LEGION_FAN));
        }

    }
}
