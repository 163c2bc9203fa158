/*
 * Maps connection status changes on the checkout screen to UI. Only the status with ordinal 3
 * opens a retry dialog, whose retry reloads checkout; every other status is ignored.
 */
package app.merchant.feedback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantCheckOutActivity;

import app.live.ui.DialogHelper;

public final class CheckoutStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final MerchantCheckOutActivity activity;

    public CheckoutStatusHandler(MerchantCheckOutActivity merchantCheckOutActivity) {
        super(1);
        this.activity = merchantCheckOutActivity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        ConnectionStatus connectionStatus2 = connectionStatus;
        // Matching is by ordinal, so reordering the ConnectionStatus constants changes which
        // status triggers the dialog; a null status throws here.
        if (connectionStatus2.ordinal() == 3) {
            // 4: default mask for the omitted fourth argument
            DialogHelper.showRetryDialog(this.activity, true, new CheckoutRetryCallback(this), null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
