/*
 * Turns connection statuses on the merchant screen into retry UI. Ordinal 1 shows an inline retry
 * view and ordinal 3 a retry dialog; both retries reload the currency options, and other statuses
 * do nothing.
 */
package app.merchant.feedback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantActivity;

import app.live.ui.DialogHelper;

public final class MerchantStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final MerchantActivity activity;

    public MerchantStatusHandler(MerchantActivity merchantActivity) {
        super(1);
        this.activity = merchantActivity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        ConnectionStatus connectionStatus2 = connectionStatus;
        // Dispatch uses ordinal positions, so the declaration order of the ConnectionStatus
        // constants decides the behaviour; a null status throws.
        int ordinal = connectionStatus2.ordinal();
        if (ordinal == 1) {
            this.activity.showRetryView(new ActivityRefreshCallback(this));
        } else if (ordinal == 3) {
            // 4: default mask for the omitted fourth argument
            DialogHelper.showRetryDialog(this.activity, true, new ActivityRetryCallback(this), null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
