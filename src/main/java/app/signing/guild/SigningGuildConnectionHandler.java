/*
 * Reacts to connection status changes on the guild detail screen. Ordinal 1 shows the activity's
 * full-screen retry view, and ordinal 3 shows a retry dialog; both retries refresh the list
 * adapter. Every other status is ignored, so this handler never shows or hides loading indicators.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;

import app.live.ui.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigningGuildConnectionHandler extends Lambda implements Function1 {
    public final SigningGuildDetailActivity activity;

    @Override
    public Object invoke(Object object) {
        ConnectionStatus status = (ConnectionStatus)object;
        Intrinsics.checkNotNullParameter(status, "it");
        int n = status.ordinal();
        if (n != 1) {
            if (n == 3) {
                DialogHelper.showRetryDialog(this.activity, true, new SigningGuildDetailDialogCallback(this), null, 4, null);
            }
        } else {
            this.activity.showRetryView(new SigningGuildDetailRetryCallback(this));
        }
        return Unit.INSTANCE;
    }

    public SigningGuildConnectionHandler(SigningGuildDetailActivity signingGuildDetailActivity) {
        super(1);
        this.activity = signingGuildDetailActivity;
    }
}
