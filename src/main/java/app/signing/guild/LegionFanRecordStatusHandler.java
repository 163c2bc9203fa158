/*
 * Reacts to ConnectionStatus changes on the fan record screen. A status with ordinal 1 shows the
 * activity's inline retry view, and ordinal 3 shows a retry dialog. Both retry paths refresh the
 * activity's paged adapter. Any other status changes nothing.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanRecordActivity;
import app.live.ui.DialogHelper;

public final class LegionFanRecordStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final LegionFanRecordActivity activity;

    public LegionFanRecordStatusHandler(LegionFanRecordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus networkState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkState, "it");
        // checkNotNullParameter above throws on a null status, so ordinal() cannot be called on
        // null here.
        switch (networkState.ordinal()) {
            case 1:
                activity.showRetryView(new LegionFanRecordRetryCallback(this));
                break;
            case 3:
                DialogHelper.showRetryDialog(activity, true, new LegionFanRecordDialogCallback(this), null, 4, null);
        }

        return kotlin.Unit.INSTANCE;
    }
}
