/*
 * Click handler on the product detail screen. It shares the loaded product's URL as plain text
 * through the system chooser, titled with the app_name string.
 */
package app.merchant.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.dravavel.whalelivestream.network.response.MerchantProduct;
import com.dravavel.whalelivestream.network.response.MerchantProductDetailCover;

public final class ShareProductHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final MerchantProductDetailActivity activity;

    public ShareProductHandler(MerchantProductDetailActivity merchantProductDetailActivity) {
        super(1);
        this.activity = merchantProductDetailActivity;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        Intent createChooser;
        MerchantProduct product;
        MerchantProduct product2;
        String productUrl;
        MerchantProductDetailCover merchantProductDetailCover = this.activity.cover;
        String str2 = null;
        // This read serves only the guard; the URL is read again from the activity's cover below
        // for the extra.
        productUrl = (merchantProductDetailCover == null || (product = merchantProductDetailCover.getProduct()) == null) ? null : product.getProductUrl();
        // No share starts when there is no cover, product or URL, or when the isBlank check on
        // the URL is true.
        if (productUrl != null && !kotlin.text.StringsKt.isBlank(productUrl)) {
            // ACTION_SEND with the text/plain type lists the apps that accept plain text.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            MerchantProductDetailCover merchantProductDetailCover2 = this.activity.cover;
            if (!(merchantProductDetailCover2 == null || (product2 = merchantProductDetailCover2.getProduct()) == null)) {
                str2 = product2.getProductUrl();
            }
            // The URL travels as EXTRA_TEXT, with no subject extra.
            intent.putExtra("android.intent.extra.TEXT", str2);
            Activity activity = this.activity;
            // createChooser shows the picker every time, even when a default app for sending text
            // is set.
            createChooser = Intent.createChooser(intent, activity.getString(com.netease.nimlib.R.string.app_name));
            activity.startActivity(createChooser);
        }
        return kotlin.Unit.INSTANCE;
    }
}
