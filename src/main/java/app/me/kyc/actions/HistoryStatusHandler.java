/*
 * Turns connection status changes on the history screen into error UI, and gives each error view a
 * retry callback that refreshes the list adapter.
 */
package app.me.kyc.actions;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.HistoryActivity;

public final class HistoryStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final HistoryActivity activity;

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionStatus, "it");
        // The constant with ordinal 1 shows an inline retry view and the one with ordinal 3 a
        // retry dialog; every other status returns without any UI change, so reordering
        // ConnectionStatus changes this mapping.
        int ordinal = connectionStatus.ordinal();
        if (ordinal == 1) {
            this.activity.showRetryView(new HistoryRetryListener(this));
        } else if (ordinal == 3) {
            DialogHelper.showRetryDialog(this.activity, true, new HistoryDismissListener(this), null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }

    public HistoryStatusHandler(HistoryActivity historyActivity) {
        super(1);
        this.activity = historyActivity;
    }
}
