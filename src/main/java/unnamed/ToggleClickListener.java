/*
 * View click listener that calls MerchantPlaceOrderDialog.adjustQuantity on its dialog, passing
 * false for variant 0 and true for variant 1.
 */
package unnamed;

import android.view.View;

import app.merchant.order.dialog.MerchantPlaceOrderDialog;

public final class ToggleClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Cast to MerchantPlaceOrderDialog on every click.
     */
    public final Object dialog;

    public ToggleClickListener(int i, Object obj) {
        this.variant = i;
        this.dialog = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            MerchantPlaceOrderDialog.adjustQuantity((MerchantPlaceOrderDialog) this.dialog, false);
        } else if (i == 1) {
            MerchantPlaceOrderDialog.adjustQuantity((MerchantPlaceOrderDialog) this.dialog, true);
        } else {
            // Other variants throw NullPointerException.
            throw null;
        }
    }
}
