/*
 * Opens the merchant order detail screen when an order history item is clicked.
 */
package app.merchant.feedback;

import android.content.Intent;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantOrderDetailActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantOrderHistoryActivity;

public final class OrderHistoryItemHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final MerchantOrderHistoryActivity activity;

    public OrderHistoryItemHandler(MerchantOrderHistoryActivity merchantOrderHistoryActivity) {
        super(1);
        this.activity = merchantOrderHistoryActivity;
    }

    @Override
    public kotlin.Unit invoke(Integer num) {
        // Unboxing throws on a null position; the intent built below carries no extras.
        num.intValue();
        // The intent is built from the history activity's own context, so the detail screen opens
        // on top of it in the same task.
        Intent intent = new Intent(this.activity, MerchantOrderDetailActivity.class);
        this.activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
