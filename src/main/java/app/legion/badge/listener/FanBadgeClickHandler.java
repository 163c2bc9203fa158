package app.legion.badge.listener;

import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;
import com.dravavel.whalelivestream.network.response.FansBadgeList;
import com.whalemediamy.whalelive.R;

import l2.b.a.n.paging.PagedAdapter;
import app.fans.badge.adapter.LegionFansBadgeAdapter;

import java.util.ArrayList;
import java.util.Objects;

import p2.r.b.l;
import p2.r.c.j;
import p2.r.c.q;

import unnamed.UnwearConfirmListener;

/**
 * Handles a tap on a badge row. The position indexes the adapter's current items list.
 */
public final class FanBadgeClickHandler extends j implements l<Integer, p2.l> {
    public final LegionFanBadgeActivity activity;

    public FanBadgeClickHandler(LegionFanBadgeActivity legionFanBadgeActivity) {
        super(1);
        this.activity = legionFanBadgeActivity;
    }

    @Override
    public p2.l invoke(Integer position) {
        int index = position.intValue();
        // badgeRef lets UnwearConfirmListener read the same badge that is chosen here.
        q<FansBadgeList> badgeRef = new q<>();
        PagedAdapter pagedAdapter = this.activity.adapter;
        i2.b.c.l dialog = null;
        ArrayList items;
        FansBadgeList badge;
        // An out-of-range position makes items.get throw. With no adapter or item list, the badge
        // stays null.
        if (pagedAdapter != null && (items = pagedAdapter.items) != null) {
            badge = (FansBadgeList) items.get(index);
        } else {
            badge = null;
        }
        badgeRef.a = badge;
        // With no adapter, both sides are null, so Objects.equals is true and the unwear dialog
        // path runs.
        LegionFansBadgeAdapter badgeAdapter = this.activity.adapter;
        // Tapping the badge that is already worn asks to take it off; any other badge is worn directly
        if (Objects.equals(badgeAdapter != null ? badgeAdapter.wornBadge : null, badge)) {
            UnwearConfirmListener confirmListener = new UnwearConfirmListener(0, index, this, badgeRef);
            // Any exception while building or showing the dialog is swallowed. dialog then stays
            // null, so the later show() is skipped.
            try {
                i2.b.c.l.a builder = new i2.b.c.l.a(this.activity);
                i2.b.c.i params = builder.a;
                params.f = params.a.getText(R.string.confirm_unwear);
                builder.d(R.string.confirm, confirmListener);
                params = builder.a;
                params.i = params.a.getText(R.string.cancel);
                params = builder.a;
                params.j = null;
                params.k = false;
                i2.b.c.l created = builder.a();
                created.show();
                dialog = created;
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            if (dialog != null) {
                dialog.show();
            }
        } else {
            FansBadgeList selected = badgeRef.a;
            // A null badge sends a null id. The true flag requests wearing, not removal.
            LegionFanBadgeActivity.wearBadge(this.activity, selected != null ? selected.getFansBadgeId() : null, true, badgeRef.a, index);
        }
        return p2.l.a;
    }
}
