/*
 * Handles a tap on a badge row, given the row position. It takes the badge at that position from
 * the activity adapter's items. If that badge equals the adapter's wornBadge, it opens a
 * confirmation dialog whose positive button runs UnwearConfirmListener. Otherwise it wears the
 * tapped badge at once through LegionFanBadgeActivity.wearBadge. As a Kotlin one-argument
 * function, it returns Unit.
 */
package app.legion.badge.listener;

import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;
import com.dravavel.whalelivestream.network.response.FansBadgeList;
import com.whalemediamy.whalelive.R;

import l2.b.a.n.paging.PagedAdapter;
import app.fans.badge.adapter.LegionFansBadgeAdapter;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.UnwearConfirmListener;

public final class FanBadgeClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final LegionFanBadgeActivity activity;

    public FanBadgeClickHandler(LegionFanBadgeActivity legionFanBadgeActivity) {
        // super(1) gives the Kotlin Lambda its arity, matching the single Integer argument of
        // invoke.
        super(1);
        this.activity = legionFanBadgeActivity;
    }

    @Override
    public Unit invoke(Integer position) {
        int index = position.intValue();
        // The badge is kept in a Ref.ObjectRef so the same holder can be handed to
        // UnwearConfirmListener.
        Ref.ObjectRef<FansBadgeList> badgeRef = new Ref.ObjectRef<>();
        PagedAdapter pagedAdapter = this.activity.adapter;
        androidx.appcompat.app.AlertDialog dialog = null;
        ArrayList items;
        FansBadgeList badge;
        // With no adapter or no item list, the badge stays null. An index past the list's end
        // throws from ArrayList.get.
        if (pagedAdapter != null && (items = pagedAdapter.items) != null) {
            badge = (FansBadgeList) items.get(index);
        } else {
            badge = null;
        }
        badgeRef.element = badge;
        LegionFansBadgeAdapter badgeAdapter = this.activity.adapter;
        // Tapping the badge that is already worn asks to take it off; any other badge is worn directly
        if (Objects.equals(badgeAdapter != null ? badgeAdapter.wornBadge : null, badge)) {
            UnwearConfirmListener confirmListener = new UnwearConfirmListener(0, index, this, badgeRef);
            try {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                builder.setMessage(R.string.confirm_unwear);
                builder.setPositiveButton(R.string.confirm, confirmListener);
                builder.setNegativeButton(R.string.cancel, null);
                // Not cancelable, so the back key and outside taps do not close it; only the two
                // buttons do.
                builder.setCancelable(false);
                androidx.appcompat.app.AlertDialog created = builder.create();
                created.show();
                dialog = created;
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            if (dialog != null) {
                dialog.show();
            }
        } else {
            FansBadgeList selected = badgeRef.element;
            // The badge id is null when no badge was found at the index. selected and
            // badgeRef.element are the same object here.
            LegionFanBadgeActivity.wearBadge(this.activity, selected != null ? selected.getFansBadgeId() : null, true, badgeRef.element, index);
        }
        return Unit.INSTANCE;
    }
}
