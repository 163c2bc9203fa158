/*
 * Reacts to ConnectionStatus changes on the fan list screen. A status with ordinal 1 shows the
 * activity's inline retry view with LegionFanAuthCallback, and ordinal 3 shows a retry dialog with
 * LegionFanDialogCallback. Each callback refreshes the activity's paged adapter when used. A null
 * status fails the parameter check before the switch.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanActivity;
import app.live.ui.DialogHelper;

public final class LegionFanStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final LegionFanActivity activity;

    public LegionFanStatusHandler(LegionFanActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus networkState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkState, "it");
        kotlin.Unit result;
        switch (networkState.ordinal()) {
            case 1:
                activity.showRetryView(new LegionFanAuthCallback(this));
                result = kotlin.Unit.INSTANCE;
                break;
            case 3:
                DialogHelper.showRetryDialog(activity, true, new LegionFanDialogCallback(this), null, 4, null);
                result = kotlin.Unit.INSTANCE;
                break;
            // Other statuses leave the screen as it is. Every branch returns Unit.INSTANCE, so the
            // result never depends on the status.
            default:
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }
}
