/*
 * Watches connection status on the creation screen. For the status at enum position 3 only, it
 * opens a retry dialog whose retry fetches the cover again; every other status is ignored here.
 */
package app.garnero.listener;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;

import app.live.ui.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MissionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
    public final CreateGarneRoActivity activity;

    public MissionStatusHandler(CreateGarneRoActivity createGarneRoActivity) {
        super(1);
        this.activity = createGarneRoActivity;
    }

    @Override
    public Unit invoke(ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "it");
        // Unlike the history screen, no in-page retry view is shown for position 1.
        if (connectionStatus.ordinal() == 3) {
            DialogHelper.showRetryDialog(this.activity, true, new MissionRetryCallback(this), null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
