package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.FansRole;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanSetRoleActivity;

/**
 * Role toggle. Variant 0 targets ADMIN and variant 1 targets SENIOR_ADMIN.
 */
public final class FanRoleClickHandler extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final int variant;
    public final Object activity;

    public FanRoleClickHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.activity = obj;
    }

    @Override // p2.r.b.l
    public final p2.l invoke(View view) {
        String newRole;
        int i = this.variant;
        if (i == 0) {
            p2.r.c.i.e(view, "it");
            String currentRole = ((LegionFanSetRoleActivity) this.activity).roleValue;
            FansRole fansRole = FansRole.ADMIN;
            ((LegionFanSetRoleActivity) this.activity).targetId = !p2.r.c.i.a(currentRole, fansRole.getValue()) ? fansRole.getValue() : "";
            LegionFanSetRoleActivity.sendRoleUpdate((LegionFanSetRoleActivity) this.activity);
            return p2.l.a;
        } else if (i == 1) {
            p2.r.c.i.e(view, "it");
            String currentRole = ((LegionFanSetRoleActivity) this.activity).roleValue;
            FansRole fansRole = FansRole.SENIOR_ADMIN;
            LegionFanSetRoleActivity legionFanSetRoleActivity = (LegionFanSetRoleActivity) this.activity;
            // Same toggle as variant 0, applied to SENIOR_ADMIN's value.
            if (!p2.r.c.i.a(currentRole, fansRole.getValue())) {
                newRole = fansRole.getValue();
            } else {
                newRole = "";
            }
            // targetId must be set before sendRoleUpdate is called.
            legionFanSetRoleActivity.targetId = newRole;
            LegionFanSetRoleActivity.sendRoleUpdate((LegionFanSetRoleActivity) this.activity);
            return p2.l.a;
        } else {
            throw null;
        }
    }
}
