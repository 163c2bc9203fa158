/*
 * Reacts to ConnectionStatus changes on the new-guild screen. A status with ordinal 1 shows the
 * inline retry view with SigningGuildRetryCallback, and ordinal 3 shows a retry dialog with
 * SigningGuildDialogCallback. Both refresh the activity's paged adapter on retry. A null status
 * fails the parameter check first.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.NewSigningGuildActivity;
import app.live.ui.DialogHelper;

public final class SigningGuildStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final NewSigningGuildActivity activity;

    public SigningGuildStatusHandler(NewSigningGuildActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus networkState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkState, "it");
        kotlin.Unit result;
        switch (networkState.ordinal()) {
            case 1:
                activity.showRetryView(new SigningGuildRetryCallback(this));
                result = kotlin.Unit.INSTANCE;
                break;
            case 3:
                DialogHelper.showRetryDialog(activity, true, new SigningGuildDialogCallback(this), null, 4, null);
                result = kotlin.Unit.INSTANCE;
                break;
            // Other statuses leave the screen unchanged. Every branch yields Unit.INSTANCE, so
            // callers cannot tell the cases apart from the return value.
            default:
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }
}
