/*
 * Click callback for the merchant checkout screen, written as a Kotlin one-argument lambda; branch
 * chooses what the click does. Branch 0 opens the address book, passing the product id and the
 * current address id. Branch 1 shows a progress state, requests product details for the checkout's
 * product, variant and currency, and observes the result. In both branches a null view throws
 * before any work is done.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantCheckOutActivity;
import com.dravavel.whalelivestream.network.body.MerchantCheckoutParam;

import java.util.Objects;

import app.merchant.feedback.CheckoutProductObserver;
import merchant.product.loader.EditProductHandler;
import merchant.product.loader.MerchantViewModel;
import merchant.product.viewmodel.MerchantProductViewModel;
import app.network.api.MerchantApi;
import app.ui.callback.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckoutClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final int branch;
    public final Object activity;

    /**
     * super(1) gives the lambda an arity of one, to match Function1.
     */
    public CheckoutClickHandler(int i, Object obj) {
        super(1);
        this.branch = i;
        this.activity = obj;
    }

    @Override
    public final Unit invoke(View view) {
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent = new Intent((MerchantCheckOutActivity) this.activity, AddressBookActivity.class);
                MerchantCheckoutParam merchantCheckoutParam = ((MerchantCheckOutActivity) this.activity).checkoutParam;
                // The product id extra is null when the activity has no checkout parameters.
                // INTENT_INDEX carries the selected address id so the address book can mark it.
                intent.putExtra("INTENT_ID", merchantCheckoutParam != null ? merchantCheckoutParam.getProductId() : null);
                intent.putExtra("INTENT_INDEX", ((MerchantCheckOutActivity) this.activity).addressId);
                ((MerchantCheckOutActivity) this.activity).startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                MerchantCheckOutActivity merchantCheckOutActivity = (MerchantCheckOutActivity) this.activity;
                int marker = MerchantCheckOutActivity.DEFAULT_INT;
                MerchantProductViewModel viewModel = merchantCheckOutActivity.getViewModel();
                MerchantCheckoutParam merchantCheckoutParam2 = merchantCheckOutActivity.checkoutParam;
                // Each of the three request arguments falls back to null on its own when
                // checkoutParam is missing.
                String productId = merchantCheckoutParam2 != null ? merchantCheckoutParam2.getProductId() : null;
                MerchantCheckoutParam merchantCheckoutParam3 = merchantCheckOutActivity.checkoutParam;
                String productDetId = merchantCheckoutParam3 != null ? merchantCheckoutParam3.getProductDetId() : null;
                MerchantCheckoutParam merchantCheckoutParam4 = merchantCheckOutActivity.checkoutParam;
                String currencyCode = merchantCheckoutParam4 != null ? merchantCheckoutParam4.getCurrencyCode() : null;
                MerchantViewModel productViewModel = viewModel.getProductViewModel();
                // This throws NullPointerException before any status is posted when the view model
                // has no product view model.
                Objects.requireNonNull(productViewModel);
                // Each click builds a new LiveData. EditProductHandler fills it on success, and
                // the activity observes it through CheckoutProductObserver, so repeated clicks add
                // one observer each.
                androidx.lifecycle.MutableLiveData mutableLiveData = new androidx.lifecycle.MutableLiveData();
                // The progress state is posted before the request starts, so the spinner shows
                // while the call is running.
                productViewModel.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                // ErrorCallback receives the product view model so that failures are reported
                // there.
                AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().getProductDetail(productId, productDetId, currencyCode), new EditProductHandler(productViewModel, mutableLiveData), new ErrorCallback(52, productViewModel));
                mutableLiveData.observe(merchantCheckOutActivity, new CheckoutProductObserver<>(merchantCheckOutActivity));
                return Unit.INSTANCE;
            default:
                // A branch other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

}
