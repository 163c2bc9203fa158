package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanActivity;
import app.live.ui.DialogHelper;

/**
 * Turns connection status changes on the legion fan screen into a retry view or a retry dialog.
 */
public final class LegionFanStatusHandler extends p2.r.c.j implements p2.r.b.l<ConnectionStatus, p2.l> {
    public final LegionFanActivity activity;

    public LegionFanStatusHandler(LegionFanActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public p2.l invoke(ConnectionStatus networkState) {
        p2.r.c.i.e(networkState, "it");
        p2.l result;
        // This depends on declaration position, so reordering ConnectionStatus changes the branch
        // taken. Unlisted positions do nothing.
        switch (networkState.ordinal()) {
            case 1:
                activity.showRetryView(new LegionFanAuthCallback(this));
                result = p2.l.a;
                break;
            case 3:
                DialogHelper.showRetryDialog(activity, true, new LegionFanDialogCallback(this), null, 4, null);
                result = p2.l.a;
                break;
            default:
                result = p2.l.a;
        }

        return result;
    }
}
