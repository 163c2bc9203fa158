/*
 * Shows a checkout summary for a merchant order and decides whether the order can be placed. The
 * checkout parameter comes from the launching intent, and loadCheckout sends it to the merchant
 * API. It then watches a fresh LiveData for the response. loadCheckout runs once at creation and
 * again each time an event supplies a new address id, which is copied into the parameter before
 * the request. A response without an error message fills the address, cart, totals and balance
 * views, and enables or disables the order button. A product or variant error instead shows a
 * dialog that cannot be cancelled.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.shop.adapter.CartAdapter;
import app.merchant.feedback.CheckoutStatusHandler;
import merchant.product.loader.CheckoutCoverHandler;
import merchant.product.loader.MerchantViewModel;
import merchant.product.viewmodel.MerchantProductViewModel;
import app.network.api.MerchantApi;
import app.media.PriceFormatter;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.MerchantErrorType;
import com.dravavel.whalelivestream.network.body.MerchantCheckoutParam;
import com.dravavel.whalelivestream.network.response.Address;
import com.dravavel.whalelivestream.network.response.CartList;
import com.dravavel.whalelivestream.network.response.MerchantCheckoutCover;
import com.dravavel.whalelivestream.network.response.MerchantCheckoutData;
import com.whalemediamy.whalelive.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import unnamed.CheckoutClickHandler;
import unnamed.ClickDispatcher;
import unnamed.ErrorCallback;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class MerchantCheckOutActivity extends DialogHelper {

    public static final int DEFAULT_INT = 0;
    /**
     * Map from view id to view, created on the first lookup and filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Built in the constructor and resolved only when getViewModel first calls getValue, so every
     * later call returns the same view model.
     */
    public final Lazy viewModelLazy;
    /**
     * Null when the intent has no "INTENT_OBJECT" extra of this type; loadCheckout then sends the
     * request with null and skips setting the address id.
     */
    public MerchantCheckoutParam checkoutParam;
    /**
     * Last response that had no error message; the observer stores it before rendering, and every
     * view update reads back through this field.
     */
    public MerchantCheckoutCover checkoutCover;
    /**
     * Null until an event supplies an id; loadCheckout copies it into the parameter before each
     * request.
     */
    public String addressId;

    public MerchantCheckOutActivity() {
        ViewModelStoreSupplier factorySupplier = new ViewModelStoreSupplier(35, this);
        // The view model class, store supplier and factory supplier are only handed to
        // ViewModelLazy here; nothing is created until getViewModel is called.
        this.viewModelLazy = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MerchantProductViewModel.class), new ViewModelStoreGetter(41, this), factorySupplier);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_check_out;
    }
    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.checkout);
        return string;
    }
    @Override
    public boolean showBackButton() {
        return true;
    }
    public final MerchantProductViewModel getViewModel() {
        // Unchecked cast of the lazy value; the first call creates the view model through the
        // suppliers given in the constructor.
        return (MerchantProductViewModel) this.viewModelLazy.getValue();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getIntent();
        Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_OBJECT");
        // Any other serializable type is discarded, so checkoutParam ends up either a valid
        // parameter or null.
        if (!(serializableExtra instanceof MerchantCheckoutParam)) {
            serializableExtra = null;
        }
        this.checkoutParam = (MerchantCheckoutParam) serializableExtra;
        // loadCheckout posts LOADING on the repository's connection status before each request, so
        // this handler is registered first.
        observeConnectionStatus(getViewModel(), new CheckoutStatusHandler(this));
        loadCheckout();
        TextView textView = (TextView) _$_findCachedViewById(R.id.shippingAddressBtn);
        // The shipping address and edit buttons share CheckoutClickHandler and differ only by the
        // case number passed in, 0 and 1.
        AppUtils.setOnThrottledClickListener(textView, new CheckoutClickHandler(0, this));
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.orderBtn);
        AppUtils.setOnThrottledClickListener(appCompatButton, NoOpClickHandler.INSTANCE);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.editBtn);
        AppUtils.setOnThrottledClickListener(textView2, new CheckoutClickHandler(1, this));
    }
    /**
     * Each call sets the address id, marks the repository as loading, starts the API request and
     * attaches a new observer. A second call therefore adds another LiveData and observer, tied to
     * this activity's lifecycle like the first.
     */
    public final void loadCheckout() {
        MerchantCheckoutParam merchantCheckoutParam = this.checkoutParam;
        // With a null parameter the address id is not carried and the request gets the null
        // parameter as is.
        if (merchantCheckoutParam != null) {
            merchantCheckoutParam.setAddressId(this.addressId);
        }
        MerchantViewModel repository = getViewModel().getRepository();
        // Local to this call; CheckoutCoverHandler receives it together with the repository, and
        // the response reaches the observer below through it.
        MutableLiveData result = new MutableLiveData<>();
        // postValue delivers the status on the main thread later, not during this call.
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        // Success goes to CheckoutCoverHandler and failure to ErrorCallback, both built around the
        // same repository.
        AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().checkoutMerchant(this.checkoutParam), new CheckoutCoverHandler(repository, result), new ErrorCallback(50, repository));
        result.observe(this, new MerchantCheckOutOwner(MerchantCheckOutActivity.this) {
            @Override
            public void onChanged(Object obj) {
                MerchantCheckOutActivity merchantCheckOutActivity;
                TextView textView;
                MerchantCheckoutData data;
                List<CartList> list3;
                MerchantCheckoutData data2;
                Address address;
                MerchantCheckoutCover merchantCheckoutCover = (MerchantCheckoutCover) obj;
                if (merchantCheckoutCover != null) {
                    MerchantCheckoutData data3 = merchantCheckoutCover.getData();
                    String errorMsg = data3 != null ? data3.getErrorMsg() : null;
                    if (errorMsg == null || errorMsg.length() == 0) {
                        MerchantCheckOutActivity.this.checkoutCover = merchantCheckoutCover;
                        MerchantCheckoutData data4 = merchantCheckoutCover.getData();
                        String str = null;
                        // Address views are written only when the response carries an address;
                        // otherwise they keep whatever text they had before.
                        if ((data4 != null ? data4.getAddress() : null) != null) {
                            TextView textView2 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.addressName);
                            MerchantCheckoutCover merchantCheckoutCover2 = MerchantCheckOutActivity.this.checkoutCover;
                            textView2.setText((merchantCheckoutCover2 == null || (data2 = merchantCheckoutCover2.getData()) == null || (address = data2.getAddress()) == null) ? null : address.getContactName());
                            TextView textView3 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.addressPhone);
                            MerchantCheckoutCover merchantCheckoutCover3 = MerchantCheckOutActivity.this.checkoutCover;
                            textView3.setText((merchantCheckoutCover3 == null || (data = merchantCheckoutCover3.getData()) == null || (address = data.getAddress()) == null) ? null : address.getContactNo());
                            TextView textView4 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.addressLine);
                            MerchantCheckoutCover merchantCheckoutCover4 = MerchantCheckOutActivity.this.checkoutCover;
                            if (!(merchantCheckoutCover4 == null || (data3 = merchantCheckoutCover4.getData()) == null || (address = data3.getAddress()) == null)) {
                                str = address.getAddress();
                            }
                            textView4.setText(str);
                        }
                        // A fresh adapter per response, filled from the product detail list; a
                        // null list leaves it empty.
                        final CartAdapter cartAdapter = new CartAdapter();
                        MerchantCheckoutCover merchantCheckoutCover5 = MerchantCheckOutActivity.this.checkoutCover;
                        if (!(merchantCheckoutCover5 == null || (data4 = merchantCheckoutCover5.getData()) == null || (list3 = data4.getProductDetailList()) == null)) {
                            cartAdapter.items.addAll(list3);
                        }
                        RecyclerView recyclerView = (RecyclerView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.recyclerView);
                        // Orientation 1 is vertical, and false keeps the items in normal order.
                        recyclerView.setLayoutManager(new LinearLayoutManager(MerchantCheckOutActivity.this, 1, false));
                        RecyclerView recyclerView2 = (RecyclerView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.recyclerView);
                        recyclerView2.setAdapter(cartAdapter);
                        MerchantCheckoutCover merchantCheckoutCover6 = MerchantCheckOutActivity.this.checkoutCover;
                        List<CartList> productDetailList = (merchantCheckoutCover6 == null || (data4 = merchantCheckoutCover6.getData()) == null) ? null : data4.getProductDetailList();
                        // The copy lets a null list count as empty, so the cart total is then 0.0.
                        ArrayList<CartList> cartItems = productDetailList == null ? new ArrayList<>() : new ArrayList<>(productDetailList);
                        // Sum of price times quantity over all cart items
                        double cartTotal = 0.0;
                        for (CartList cartItem : cartItems) {
                            Double price;
                            // A null item, price or quantity counts as zero. Items priced 12.50
                            // with quantity 2 and 3.00 with a null quantity give 25.0 + 0.0 =
                            // 25.0.
                            double priceValue = (cartItem == null || (price = cartItem.getPrice()) == null) ? 0.0d : price.doubleValue();
                            Integer productQty;
                            int quantity = (cartItem == null || (productQty = cartItem.getProductQty()) == null) ? 0 : productQty.intValue();
                            cartTotal += priceValue * quantity;
                        }
                        TextView textView5 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.carts);
                        PriceFormatter priceFormatter = PriceFormatter.instance;
                        Double valueOf = Double.valueOf(cartTotal);
                        MerchantCheckoutCover merchantCheckoutCover7 = MerchantCheckOutActivity.this.checkoutCover;
                        // Every amount on this screen is formatted with the response's currency
                        // code, which may be null.
                        textView5.setText(priceFormatter.formatPriceWithDefaultCurrency(valueOf, (merchantCheckoutCover7 == null || (data3 = merchantCheckoutCover7.getData()) == null) ? null : data3.getCurrencyCode()));
                        TextView textView6 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.currentBalance);
                        PriceFormatter priceFormatter2 = PriceFormatter.instance;
                        MerchantCheckoutCover merchantCheckoutCover8 = MerchantCheckOutActivity.this.checkoutCover;
                        Double currentBalance = (merchantCheckoutCover8 == null || (data3 = merchantCheckoutCover8.getData()) == null) ? null : data3.getCurrentBalance();
                        MerchantCheckoutCover merchantCheckoutCover9 = MerchantCheckOutActivity.this.checkoutCover;
                        textView6.setText(priceFormatter2.formatPriceWithDefaultCurrency(currentBalance, (merchantCheckoutCover9 == null || (data3 = merchantCheckoutCover9.getData()) == null) ? null : data3.getCurrencyCode()));
                        TextView textView7 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.shippingFee);
                        PriceFormatter priceFormatter3 = PriceFormatter.instance;
                        MerchantCheckoutCover merchantCheckoutCover10 = MerchantCheckOutActivity.this.checkoutCover;
                        Double shippingFee = (merchantCheckoutCover10 == null || (data3 = merchantCheckoutCover10.getData()) == null) ? null : data3.getShippingFee();
                        MerchantCheckoutCover merchantCheckoutCover11 = MerchantCheckOutActivity.this.checkoutCover;
                        // The fee text is formatted from the raw Double, even when it is null.
                        textView7.setText(priceFormatter3.formatPriceWithDefaultCurrency(shippingFee, (merchantCheckoutCover11 == null || (data3 = merchantCheckoutCover11.getData()) == null) ? null : data3.getCurrencyCode()));
                        MerchantCheckoutCover merchantCheckoutCover12 = MerchantCheckOutActivity.this.checkoutCover;
                        double d = 0.0;
                        // A missing fee adds nothing to the sum, so the grand total still equals
                        // the cart total.
                        double doubleValue = (merchantCheckoutCover12 == null || (data3 = merchantCheckoutCover12.getData()) == null || (shippingFee = data3.getShippingFee()) == null) ? 0.0d : shippingFee.doubleValue();
                        // Cart 25.0 plus shipping 5.0 gives 30.0, which both grandTotal and
                        // grandTotalBottom show.
                        double grandTotal = cartTotal + doubleValue;
                        TextView textView8 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.grandTotal);
                        PriceFormatter priceFormatter4 = PriceFormatter.instance;
                        MerchantCheckoutCover merchantCheckoutCover13 = MerchantCheckOutActivity.this.checkoutCover;
                        Object uploadSlip = null;
                        textView8.setText(priceFormatter4.formatPriceWithDefaultCurrency(Double.valueOf(grandTotal), (merchantCheckoutCover13 == null || (data3 = merchantCheckoutCover13.getData()) == null) ? null : data3.getCurrencyCode()));
                        TextView textView9 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.grandTotalBottom);
                        PriceFormatter priceFormatter5 = PriceFormatter.instance;
                        MerchantCheckoutCover merchantCheckoutCover14 = MerchantCheckOutActivity.this.checkoutCover;
                        textView9.setText(priceFormatter5.formatPriceWithDefaultCurrency(Double.valueOf(grandTotal), (merchantCheckoutCover14 == null || (data3 = merchantCheckoutCover14.getData()) == null) ? null : data3.getCurrencyCode()));
                        MerchantCheckoutCover merchantCheckoutCover15 = MerchantCheckOutActivity.this.checkoutCover;
                        // Objects.equals with Boolean.TRUE means only a true flag takes the slip
                        // branch; null, false or any other value goes through the balance check.
                        if (!(merchantCheckoutCover15 == null || (data3 = merchantCheckoutCover15.getData()) == null)) {
                            uploadSlip = data3.getUploadSlip();
                        }
                        // With a payment slip the balance is not shown or checked
                        if (Objects.equals(uploadSlip, Boolean.TRUE)) {
                            LinearLayout linearLayout = (LinearLayout) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.balanceLayout);
                            // 8 is View.GONE, so the balance row also gives up its space.
                            linearLayout.setVisibility(8);
                        } else {
                            LinearLayout linearLayout2 = (LinearLayout) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.balanceLayout);
                            // 0 is View.VISIBLE; the row is shown again in case an earlier
                            // response had hidden it.
                            linearLayout2.setVisibility(0);
                            MerchantCheckoutCover merchantCheckoutCover16 = MerchantCheckOutActivity.this.checkoutCover;
                            if (merchantCheckoutCover16 != null && (data3 = merchantCheckoutCover16.getData()) != null) {
                                Double currentBalance2 = data3.getCurrentBalance();
                                if (currentBalance2 != null) {
                                    // A missing balance stays 0.0, so any positive grand total
                                    // counts as insufficient.
                                    d = currentBalance2.doubleValue();
                                }
                            }
                            // Strictly greater blocks the order, so an exact match is enough. With
                            // a balance of 30.0, a total of 30.0 enables the order button and
                            // 30.01 disables it.
                            if (grandTotal > d) {
                                ((TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.grandTotal)).setTextColor(ContextCompat.getColor(MerchantCheckOutActivity.this, R.color.colorRedDF));
                                TextView textView10 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.insufficientMessage);
                                textView10.setVisibility(0);
                                textView = (AppCompatButton) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.orderBtn);
                                textView.setEnabled(false);
                                // Returning here skips the shared enable step below, so the button
                                // stays disabled.
                                return;
                            }
                            ((TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.grandTotal)).setTextColor(ContextCompat.getColor(MerchantCheckOutActivity.this, R.color.colorTextPrimary));
                            TextView textView11 = (TextView) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.insufficientMessage);
                            // The warning is hidden again and the total recoloured, undoing an
                            // earlier insufficient response.
                            textView11.setVisibility(8);
                        }
                        // Reached both with a payment slip and with enough balance.
                        textView = (AppCompatButton) MerchantCheckOutActivity.this._$_findCachedViewById(R.id.orderBtn);
                        textView.setEnabled(true);
                        return;
                    }
                    // Error path, reached only with a non-empty error message; the empty default
                    // is used only if the second read returns null.
                    String str3 = "";
                    String str = null;
                    MerchantCheckoutData data5 = merchantCheckoutCover.getData();
                    // Error types are compared with the enum's values; an unmatched type shows no
                    // dialog and leaves the order button as it was.
                    if (Objects.equals(data5 != null ? data5.getErrorType() : null, MerchantErrorType.ERROR_PRODUCT.getValue())) {
                        merchantCheckOutActivity = MerchantCheckOutActivity.this;
                        MerchantCheckoutData data6 = merchantCheckoutCover.getData();
                        if (data6 != null) {
                            str = data6.getErrorMsg();
                        }
                        if (str != null) {
                            str3 = str;
                        }
                        String string = MerchantCheckOutActivity.this.getString(R.string.ok);
                        ClickDispatcher clickDispatcher = new ClickDispatcher(6, this);
                        // Any exception while building or showing the dialog is caught and not
                        // rethrown, so the screen stays without a dialog.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(merchantCheckOutActivity);
                            builder.setMessage(str3);
                            builder.setPositiveButton(string, clickDispatcher);
                            // Not cancellable, so only the OK button, handled by ClickDispatcher
                            // case 6, closes it.
                            builder.setCancelable(false);
                            Dialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception exception) {
                            exception.fillInStackTrace();
                        }
                    } else if (Objects.equals(data5 != null ? data5.getErrorType() : null, MerchantErrorType.ERROR_VARIANT.getValue())) {
                        merchantCheckOutActivity = MerchantCheckOutActivity.this;
                        MerchantCheckoutData data7 = merchantCheckoutCover.getData();
                        if (data7 != null) {
                            str = data7.getErrorMsg();
                        }
                        if (str != null) {
                            str3 = str;
                        }
                        String string2 = MerchantCheckOutActivity.this.getString(R.string.ok);
                        ClickDispatcher clickDispatcher2 = new ClickDispatcher(7, this);
                        try {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(merchantCheckOutActivity);
                            builder2.setMessage(str3);
                            builder2.setPositiveButton(string2, clickDispatcher2);
                            builder2.setCancelable(false);
                            Dialog dialog2 = builder2.create();
                            dialog2.show();
                        } catch (Exception exception2) {
                            exception2.fillInStackTrace();
                        }
                    }
                }
            }
        });
    }
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage eventMessage) {
        // Reload the checkout with the address id delivered by the event
        if (eventMessage.type.ordinal() == 67) {
            // A null intent or a missing "INTENT_ID" extra sets the id to null, which clears any
            // earlier choice before the reload.
            String str = null;
            Intent intent = eventMessage.intent;
            if (intent != null) {
                str = intent.getStringExtra("INTENT_ID");
            }
            this.addressId = str;
            loadCheckout();
        }
    }
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result is stored too, but a null map value looks the same as a missing one, so
        // that id is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    /**
     * Observer of a checkout result. It hands this screen to the OK buttons of its error dialogs
     * (ClickDispatcher cases 6 and 7).
     */
    public abstract static class MerchantCheckOutOwner implements Observer {
        public final MerchantCheckOutActivity activity;

        public MerchantCheckOutOwner(MerchantCheckOutActivity activity) {
            this.activity = activity;
        }
    }
}
