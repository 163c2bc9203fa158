package app.garnero.listener;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;

import app.live.ui.DialogHelper;
import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

public final class MissionStatusHandler extends Lambda implements Function1<ConnectionStatus, Unit> {
    public final CreateGarneRoActivity activity;

    public MissionStatusHandler(CreateGarneRoActivity createGarneRoActivity) {
        super(1);
        this.activity = createGarneRoActivity;
    }

    @Override
    public Unit invoke(ConnectionStatus connectionStatus) {
        Intrinsics.e(connectionStatus, "it");
        // Matches by ordinal, so only the constant declared fourth in ConnectionStatus opens the
        // retry dialog. Reordering the enum changes which status this is.
        if (connectionStatus.ordinal() == 3) {
            DialogHelper.showRetryDialog$default(this.activity, true, new MissionRetryCallback(this), null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
