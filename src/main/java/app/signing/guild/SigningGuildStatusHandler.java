package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.NewSigningGuildActivity;
import app.live.ui.DialogHelper;

/**
 * Turns connection status changes on the signing guild screen into a retry view or a retry dialog.
 */
public final class SigningGuildStatusHandler extends p2.r.c.j implements p2.r.b.l<ConnectionStatus, p2.l> {
    public final NewSigningGuildActivity activity;

    public SigningGuildStatusHandler(NewSigningGuildActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public p2.l invoke(ConnectionStatus networkState) {
        p2.r.c.i.e(networkState, "it");
        p2.l result;
        // This depends on declaration position, so reordering ConnectionStatus changes the branch
        // taken. Every other position only returns the result.
        switch (networkState.ordinal()) {
            case 1:
                activity.showRetryView(new SigningGuildRetryCallback(this));
                result = p2.l.a;
                break;
            case 3:
                DialogHelper.showRetryDialog(activity, true, new SigningGuildDialogCallback(this), null, 4, null);
                result = p2.l.a;
                break;
            default:
                result = p2.l.a;
        }

        return result;
    }
}
