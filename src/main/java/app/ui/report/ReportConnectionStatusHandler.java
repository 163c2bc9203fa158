/*
 * Turns a connection status into a retry dialog for the report screen. Ordinal 1 and ordinal 3
 * each open a dialog, each with its own RetryCallback, and any other status does nothing. Both
 * callbacks reload the report types. Unit is returned for Kotlin callers.
 */
package app.ui.report;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;

import app.live.ui.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportConnectionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
    public final ReportActivity activity;

    @Override
    public Unit invoke(ConnectionStatus status) {
        // Branches on the enum's declaration position, so reordering ConnectionStatus constants
        // changes which statuses show the dialog.
        int ordinal = status.ordinal();
        if (ordinal != 1) {
            if (ordinal == 3) {
                DialogHelper.showRetryDialog(activity, true, new ReportRetryCallbackSecondary(this), null, 4, null);
            }
        } else {
            DialogHelper.showRetryDialog(activity, true, new ReportRetryCallbackPrimary(this), null, 4, null);
        }
        return Unit.INSTANCE;
    }

    public ReportConnectionStatusHandler(ReportActivity activity) {
        super(1);
        this.activity = activity;
    }
}
