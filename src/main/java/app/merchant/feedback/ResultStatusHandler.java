/*
 * Turns connection statuses on the results screen into retry UI. Ordinal 1 shows an inline retry
 * view and ordinal 3 a retry dialog; both retries refresh the paged adapter, and other statuses
 * are ignored.
 */
package app.merchant.feedback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantResultActivity;

import app.live.ui.DialogHelper;

public final class ResultStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final MerchantResultActivity activity;

    public ResultStatusHandler(MerchantResultActivity merchantResultActivity) {
        super(1);
        this.activity = merchantResultActivity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        ConnectionStatus connectionStatus2 = connectionStatus;
        // Uses ordinal positions, so changing the order of the ConnectionStatus constants changes
        // which UI appears; a null status throws.
        int ordinal = connectionStatus2.ordinal();
        if (ordinal == 1) {
            this.activity.showRetryView(new ResultRefreshCallback(this));
        } else if (ordinal == 3) {
            // 4: default mask for the omitted fourth argument
            DialogHelper.showRetryDialog(this.activity, true, new ResultRetryCallback(this), null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
