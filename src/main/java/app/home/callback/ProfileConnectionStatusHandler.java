/*
 * Reacts to connection-status changes on the profile screen as a one-argument Kotlin function: for
 * the status at ordinal 3 it opens a retry dialog whose ProfileRetryAction reaches back through
 * this handler's activity field to reload the profile, and any other status is ignored.
 */
package app.home.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;

import app.live.ui.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileConnectionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
    public final ProfileActivity activity;

    public ProfileConnectionStatusHandler(ProfileActivity activity) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ConnectionStatus it) {
        if (it.ordinal() == 3) {
            // Kotlin default-argument bridge: the last argument takes its default value
            DialogHelper.showRetryDialog(activity, true, new ProfileRetryAction(this), null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
