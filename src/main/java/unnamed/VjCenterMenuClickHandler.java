/*
 * Opens one VJ center screen from VJCenterActivity, chosen by the classId fixed at construction.
 * Each invoke builds an explicit Intent with the activity as its context, starts it and returns
 * Unit. Only classId 1 adds an extra, passing OpenType.VJCENTER under INTENT_OPEN_TYPE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.MyProfitActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.NewSigningGuildActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.VJCenterActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.VjContributionActivity;
import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;

/**
 * Menu click handler for VJCenterActivity. classId picks the screen to open: 0 MyProfitActivity, 1
 * CreateGarneRoActivity, 2 NewSigningGuildActivity, 3 LiveRecordsActivity, 4
 * VjContributionActivity, 5 LegionFanActivity.
 */
public final class VjCenterMenuClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    /**
     * Cast to VJCenterActivity on every call, where it serves both as the Intent's context and as
     * the caller of startActivity. Any other type fails with ClassCastException.
     */
    public final Object activity;

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        if (i == 0) {
            ((VJCenterActivity) this.activity).startActivity(new Intent((VJCenterActivity) this.activity, MyProfitActivity.class));
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            ((VJCenterActivity) this.activity).startActivity(new Intent((VJCenterActivity) this.activity, CreateGarneRoActivity.class).putExtra("INTENT_OPEN_TYPE", OpenType.VJCENTER));
            return kotlin.Unit.INSTANCE;
        } else if (i == 2) {
            ((VJCenterActivity) this.activity).startActivity(new Intent((VJCenterActivity) this.activity, NewSigningGuildActivity.class));
            return kotlin.Unit.INSTANCE;
        } else if (i == 3) {
            ((VJCenterActivity) this.activity).startActivity(new Intent((VJCenterActivity) this.activity, LiveRecordsActivity.class));
            return kotlin.Unit.INSTANCE;
        } else if (i == 4) {
            ((VJCenterActivity) this.activity).startActivity(new Intent((VJCenterActivity) this.activity, VjContributionActivity.class));
            return kotlin.Unit.INSTANCE;
        } else if (i == 5) {
            ((VJCenterActivity) this.activity).startActivity(new Intent((VJCenterActivity) this.activity, LegionFanActivity.class));
            return kotlin.Unit.INSTANCE;
        } else {
            // classId outside 0 to 5 throws NullPointerException, and nothing is started.
            throw null;
        }
    }

    public VjCenterMenuClickHandler(int i, Object obj) {
        // Arity 1 matches Function1. The argument to invoke is never read, so any value, including
        // null, is accepted.
        super(1);
        this.classId = i;
        this.activity = obj;
    }
}
