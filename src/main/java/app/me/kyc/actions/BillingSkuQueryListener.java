/*
 * Starts a product lookup once the Play Billing connection is ready. When setup succeeds, the
 * single product id given at construction is sent as an in-app product query, and the answer goes
 * to a SkuDetailsListener bound to the same PaymentActivity. The listener only reads the
 * activity's billingClient, and it writes the activity's purchaseInProgress flag on disconnect.
 */
package app.me.kyc.actions;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class BillingSkuQueryListener implements BillingClientStateListener {
    public final PaymentActivity activity;
    public final String sku;

    /**
     * Only response code 0 (OK in the Play Billing library) leads to a query; any other code
     * returns without touching the activity.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            PaymentActivity paymentActivity = this.activity;
            String str = this.sku;
            int i = PaymentActivity.DEFAULT_ZERO;
            Objects.requireNonNull(paymentActivity);
            ArrayList arrayList = new ArrayList();
            arrayList.add(str);
            BillingClient billingClient = paymentActivity.billingClient;
            // A null billingClient leaves nothing to query through, so the lookup is dropped
            // without any error.
            if (billingClient != null) {
                SkuDetailsListener skuListener = new SkuDetailsListener(paymentActivity);
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(arrayList).setType(BillingClient.SkuType.INAPP).build(), skuListener);
            }
        }
    }

    /**
     * A lost connection (always the case without Play services) ends the purchase attempt; no
     * product is known, so nothing can be bought until the screen connects again.
     */
    @Override
    public void onBillingServiceDisconnected() {
        this.activity.purchaseInProgress = false;
    }

    public BillingSkuQueryListener(PaymentActivity paymentActivity, String str) {
        this.activity = paymentActivity;
        this.sku = str;
    }
}
