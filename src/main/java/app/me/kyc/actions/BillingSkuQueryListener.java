package app.me.kyc.actions;

import android.text.TextUtils;

import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;

/**
 * Once the billing connection reports back, queries details for the one in-app SKU given at
 * construction.
 */
public final class BillingSkuQueryListener implements l2.d.a.a.b {
    public final PaymentActivity activity;
    public final String sku;

    @Override
    public void a(l2.d.a.a.d billingResult) {
        p2.r.c.i.e(billingResult, "billingResult");
        // Any other value ends here and no query is made.
        if (billingResult.a == 0) {
            PaymentActivity paymentActivity = this.activity;
            String str = this.sku;
            int i = PaymentActivity.DEFAULT_ZERO;
            Objects.requireNonNull(paymentActivity);
            ArrayList arrayList = new ArrayList();
            arrayList.add(str);
            ArrayList arrayList2 = new ArrayList(arrayList);
            l2.d.a.a.a billingClient = paymentActivity.billingClient;
            // Without a billing client nothing is queried and no listener is called.
            if (billingClient != null) {
                SkuDetailsQueryListener skuListener = new SkuDetailsQueryListener(paymentActivity);
                if (!billingClient.a()) {
                    billingResult = l2.d.a.a.p.j;
                } else if (TextUtils.isEmpty("inapp")) {
                    l2.i.a.b.h.g.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    billingResult = l2.d.a.a.p.e;
                } else {
                    int size = arrayList2.size();
                    ArrayList arrayList4 = new ArrayList();
                    for (int i2 = 0; i2 < size; i2++) {
                        String str2 = (String) arrayList2.get(i2);
                        // A null or empty SKU throws IllegalArgumentException out of this
                        // callback.
                        if (str2 == null) {
                            throw new IllegalArgumentException("SKU must be set.");
                        } else if (!TextUtils.isEmpty(str2)) {
                            arrayList4.add(new l2.d.a.a.r(str2));
                        } else {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                    }
                    // A non-null Future means the query is pending and skuListener hears back
                    // later; otherwise it is told now, with null details.
                    if (((Future) billingClient.e(new l2.d.a.a.k(billingClient, "inapp", arrayList4, skuListener), 30000L, new l2.d.a.a.u(skuListener))) != null) {
                        return;
                    }
                    billingResult = billingClient.c();
                }
                skuListener.a(billingResult, null);
            }
        }
    }

    public BillingSkuQueryListener(PaymentActivity paymentActivity, String str) {
        this.activity = paymentActivity;
        this.sku = str;
    }
}
