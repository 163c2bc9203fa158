package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.SubmitFanBadgeActivity;

import app.live.ui.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each connection status of the fan badge screen to its error UI. Ordinal 1 shows the inline
 * retry and ordinal 3 a retry dialog; both reload the badge cover. Other ordinals are ignored.
 */
public final class SubmitFanBadgeHolder extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
    public final SubmitFanBadgeActivity activity;

    public SubmitFanBadgeHolder(SubmitFanBadgeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ConnectionStatus status) {
        Intrinsics.checkNotNullParameter(status, "it");
        int ordinal = status.ordinal();
        if (ordinal == 1) {
            this.activity.showRetryView(new SubmitFanBadgeRefreshCallback(this));
        } else if (ordinal == 3) {
            DialogHelper.showRetryDialog(this.activity, true, new SubmitFanBadgeRefreshCallback(this), null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
