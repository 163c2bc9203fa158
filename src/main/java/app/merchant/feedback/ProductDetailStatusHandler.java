/*
 * Reacts to connection status on the product detail screen. The status with ordinal 3 shows a
 * retry dialog whose retry reloads the product; all other statuses are ignored.
 */
package app.merchant.feedback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;

import app.live.ui.DialogHelper;

public final class ProductDetailStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final MerchantProductDetailActivity activity;

    public ProductDetailStatusHandler(MerchantProductDetailActivity merchantProductDetailActivity) {
        super(1);
        this.activity = merchantProductDetailActivity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        ConnectionStatus connectionStatus2 = connectionStatus;
        // Matching by ordinal ties the behaviour to the declaration order of ConnectionStatus; a
        // null status throws NullPointerException.
        if (connectionStatus2.ordinal() == 3) {
            // 4: default mask for the omitted fourth argument
            DialogHelper.showRetryDialog(this.activity, true, new ProductDetailRetryCallback(this), null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
