package unnamed;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;
import com.dravavel.whalelivestream.network.response.FansBadgeList;

import app.legion.badge.listener.FanBadgeClickHandler;
import kotlin.jvm.internal.Ref;

/**
 * Positive button of the unwear dialog. kind selects the branch; any other kind throws
 * NullPointerException.
 */
public final class UnwearConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final int position;
    public final Object owner;
    public final Object data;

    public UnwearConfirmListener(int kind, int position, Object owner, Object data) {
        this.kind = kind;
        this.position = position;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // owner must be the FanBadgeClickHandler and data the badge reference it filled.
                // The same badge id is sent with wear false, which takes the worn badge off.
                FanBadgeClickHandler handler = (FanBadgeClickHandler) this.owner;
                FansBadgeList badge = (FansBadgeList) ((Ref.ObjectRef) this.data).element;
                LegionFanBadgeActivity.wearBadge(handler.activity, badge != null ? badge.getFansBadgeId() : null, false, badge, this.position);
                return;
            }
            default:
                throw null;
        }
    }
}
