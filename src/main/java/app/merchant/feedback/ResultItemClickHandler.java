/*
 * Opens the product detail screen for a clicked search result. The product id found at that
 * adapter position and the activity's search type go in as intent extras.
 */
package app.merchant.feedback;

import android.content.Intent;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantResultActivity;
import com.dravavel.whalelivestream.network.response.MerchantProductList;

import java.util.ArrayList;

import l2.b.a.n.paging.PagedAdapter;

public final class ResultItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final MerchantResultActivity activity;

    public ResultItemClickHandler(MerchantResultActivity merchantResultActivity) {
        super(1);
        this.activity = merchantResultActivity;
    }

    @Override
    public kotlin.Unit invoke(Integer num) {
        ArrayList items;
        MerchantProductList merchantProductList;
        int intValue = num.intValue();
        PagedAdapter pagedAdapter = this.activity.adapter;
        String str = null;
        // The id stays null when the adapter, its item list or the item at that position is null;
        // a position outside the list throws IndexOutOfBoundsException from ArrayList.get.
        if (!(pagedAdapter == null || (items = pagedAdapter.items) == null || (merchantProductList = (MerchantProductList) items.get(intValue)) == null)) {
            str = merchantProductList.getProductId();
        }
        // The detail screen is opened even when the id is null.
        Intent intent = new Intent(this.activity, MerchantProductDetailActivity.class);
        intent.putExtra("INTENT_ID", str);
        intent.putExtra("INTENT_TYPE", this.activity.searchType);
        this.activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
