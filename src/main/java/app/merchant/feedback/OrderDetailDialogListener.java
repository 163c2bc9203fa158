/*
 * Handles a choice in the order detail screen's dialog by index: 0 takes a picture, 1 picks from
 * the gallery and 2 picks a file.
 */
package app.merchant.feedback;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantOrderDetailActivity;

public final class OrderDetailDialogListener implements DialogInterface.OnClickListener {
    public final MerchantOrderDetailActivity activity;

    public OrderDetailDialogListener(MerchantOrderDetailActivity merchantOrderDetailActivity) {
        this.activity = merchantOrderDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For an item list, the index is the position of the tapped entry; any other value, such
        // as a negative button code, is ignored.
        if (i == 0) {
            MerchantOrderDetailActivity.invokeTakePicture(this.activity);
        } else if (i == 1) {
            MerchantOrderDetailActivity.invokeSelectGallery(this.activity);
        } else if (i == 2) {
            MerchantOrderDetailActivity.invokeSelectFile(this.activity);
        }
    }
}
