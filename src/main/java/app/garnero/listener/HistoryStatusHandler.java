/*
 * Reacts to connection status changes on the history screen by choosing how to offer a retry. One
 * status shows an in-page retry view, a second opens a retry dialog, and every other status is
 * ignored. Both retry paths refresh the same item controller.
 */
package app.garnero.listener;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.garnero.activity.GarneRoHistoryActivity;

import app.live.ui.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
    public final GarneRoHistoryActivity activity;

    public HistoryStatusHandler(GarneRoHistoryActivity garneRoHistoryActivity) {
        super(1);
        this.activity = garneRoHistoryActivity;
    }

    @Override
    public Unit invoke(ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "it");
        int ordinal = connectionStatus.ordinal();
        // Only enum positions 1 and 3 are handled. The dialog path gets its own callback class,
        // yet both callbacks do the same refresh.
        if (ordinal != 1) {
            if (ordinal == 3) {
                DialogHelper.showRetryDialog(this.activity, true, new HistoryRetryCallback(this), null, 4, null);
            }
        } else {
            this.activity.showRetryView(new HistoryRefreshCallback(this));
        }
        return Unit.INSTANCE;
    }
}
