/*
 * Reacts to an edited-product result on the checkout screen. When the product carries a non-empty
 * error message, it shows a non-cancelable alert whose OK listener is chosen by the error type,
 * product or variant; any other error type shows nothing. Without an error message it opens the
 * place-order dialog in edit mode, prefilled with the product and the current order quantity. The
 * dialog's result goes to CheckoutQuantityCallback, which updates the checkout parameters and
 * reloads checkout.
 */
package app.merchant.feedback;

import android.app.Dialog;

import com.dravavel.whalelivestream.enumtype.MerchantErrorType;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantCheckOutActivity;
import com.dravavel.whalelivestream.network.body.MerchantCheckoutParam;
import com.dravavel.whalelivestream.network.response.MerchantEditProduct;
import com.dravavel.whalelivestream.network.response.MerchantEditProductCover;
import com.whalemediamy.whalelive.R;

import app.merchant.order.dialog.MerchantPlaceOrderDialog;
import androidx.lifecycle.Observer;
import unnamed.ClickDispatcher;

public final class CheckoutProductObserver<T> implements Observer {
    public final MerchantCheckOutActivity activity;

    public CheckoutProductObserver(MerchantCheckOutActivity merchantCheckOutActivity) {
        this.activity = merchantCheckOutActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null emission is ignored entirely; a value of any other type would fail this cast with
        // ClassCastException.
        MerchantEditProductCover cover = (MerchantEditProductCover) obj;
        if (cover != null) {
            MerchantEditProduct product = cover.getProduct();
            String str2 = product != null ? product.getErrorMsg() : null;
            // Both null and "" count as no error, so an empty message falls through to the order
            // dialog branch.
            if (str2 != null && str2.length() != 0) {
                MerchantEditProduct product2 = cover.getProduct();
                String str = product2 != null ? product2.getErrorType() : null;
                String errorMsg;
                String string;
                ClickDispatcher listener;
                // areEqual is null-safe, so a null product or error type matches neither branch
                // and the method returns without any dialog.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, MerchantErrorType.ERROR_PRODUCT.getValue())) {
                    MerchantEditProduct product3 = cover.getProduct();
                    errorMsg = product3 != null ? product3.getErrorMsg() : null;
                    // Defaults to an empty message if the re-read yields null, so setMessage never
                    // gets null.
                    if (errorMsg == null) {
                        errorMsg = "";
                    }
                    string = this.activity.getString(R.string.ok);
                    listener = new ClickDispatcher(8, this);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, MerchantErrorType.ERROR_VARIANT.getValue())) {
                    MerchantEditProduct product4 = cover.getProduct();
                    errorMsg = product4 != null ? product4.getErrorMsg() : null;
                    if (errorMsg == null) {
                        errorMsg = "";
                    }
                    string = this.activity.getString(R.string.ok);
                    listener = new ClickDispatcher(9, this);
                } else {
                    return;
                }
                // Non-cancelable alert with the error message and a single positive button
                try {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                    builder.setMessage(errorMsg);
                    builder.setPositiveButton(string, listener);
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    dialog.show();
                } catch (Exception e) {
                    // Any failure while building or showing the alert is swallowed, and then no
                    // alert is shown.
                    e.fillInStackTrace();
                }
            } else {
                OpenType openType = OpenType.EDIT;
                MerchantEditProduct product5 = cover.getProduct();
                MerchantCheckoutParam merchantCheckoutParam = this.activity.checkoutParam;
                // In edit mode the first argument is null; the dialog gets the existing product
                // and the quantity from checkoutParam, or null when checkoutParam is unset.
                MerchantPlaceOrderDialog newInstance = MerchantPlaceOrderDialog.newInstance(null, openType, product5, merchantCheckoutParam != null ? merchantCheckoutParam.getOrderQty() : null);
                // The listener is set before show, so the dialog's selection reaches
                // CheckoutQuantityCallback.
                newInstance.orderListener = new CheckoutQuantityCallback(this);
                newInstance.show(this.activity.getSupportFragmentManager(), MerchantPlaceOrderDialog.class.getSimpleName());
            }
        }
    }
}
