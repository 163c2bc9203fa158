/*
 * Toggles a fan's role in LegionFanSetRoleActivity on click: variant 0 works with FansRole.ADMIN
 * and variant 1 with FansRole.SENIOR_ADMIN. Each case first writes the wanted role value into the
 * activity's targetId and only then calls sendRoleUpdate.
 */
package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.FansRole;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanSetRoleActivity;

public final class FanRoleClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int variant;
    public final Object activity;

    public FanRoleClickHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.activity = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View view) {
        String newRole;
        int i = this.variant;
        if (i == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            String currentRole = ((LegionFanSetRoleActivity) this.activity).roleValue;
            FansRole fansRole = FansRole.ADMIN;
            ((LegionFanSetRoleActivity) this.activity).targetId = !kotlin.jvm.internal.Intrinsics.areEqual(currentRole, fansRole.getValue()) ? fansRole.getValue() : "";
            LegionFanSetRoleActivity.sendRoleUpdate((LegionFanSetRoleActivity) this.activity);
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            String currentRole = ((LegionFanSetRoleActivity) this.activity).roleValue;
            FansRole fansRole = FansRole.SENIOR_ADMIN;
            LegionFanSetRoleActivity legionFanSetRoleActivity = (LegionFanSetRoleActivity) this.activity;
            // Same toggle for senior admin: a matching roleValue clears targetId to "", any other
            // value sets it to the senior admin value.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(currentRole, fansRole.getValue())) {
                newRole = fansRole.getValue();
            } else {
                newRole = "";
            }
            legionFanSetRoleActivity.targetId = newRole;
            LegionFanSetRoleActivity.sendRoleUpdate((LegionFanSetRoleActivity) this.activity);
            return kotlin.Unit.INSTANCE;
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
