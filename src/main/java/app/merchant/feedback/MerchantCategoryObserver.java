/*
 * Stores each non-null category result on the merchant activity and then calls selectCategory with
 * an empty string.
 */
package app.merchant.feedback;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantActivity;
import com.dravavel.whalelivestream.network.response.MerchantCategoryCover;

import androidx.lifecycle.Observer;

public final class MerchantCategoryObserver<T> implements Observer {
    public final MerchantActivity activity;

    public MerchantCategoryObserver(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MerchantCategoryCover merchantCategoryCover = (MerchantCategoryCover) obj;
        if (merchantCategoryCover != null) {
            MerchantActivity merchantActivity = this.activity;
            // The cover is assigned first and selectCategory runs after it; null emissions leave
            // the previous cover and selection unchanged.
            merchantActivity.cover = merchantCategoryCover;
            merchantActivity.selectCategory("");
        }
    }
}
