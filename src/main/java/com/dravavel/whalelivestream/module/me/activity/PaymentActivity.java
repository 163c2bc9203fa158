package com.dravavel.whalelivestream.module.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.MarketTypeEnum;
import com.dravavel.whalelivestream.network.response.CoinPackage;
import com.dravavel.whalelivestream.network.response.Payment;
import com.dravavel.whalelivestream.network.response.PaymentData;
import com.dravavel.whalelivestream.network.response.PaymentOption;
import com.dravavel.whalelivestream.network.response.PaymentRequestCover;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.coin.callback.CoinRepository;
import app.coin.callback.PaymentCallback;
import app.live.ui.DialogHelper;
import app.me.adapters.PaymentMethodAdapter;
import app.me.adapters.PaymentOptionAdapter;
import app.me.kyc.actions.BillingSkuQueryListener;
import app.me.kyc.actions.PaymentConnectionListener;
import app.me.kyc.actions.PaymentSelectListener;
import app.me.kyc.actions.PurchaseUpdateListener;
import app.network.api.CoinApi;
import app.ui.callback.AppUtils;
import app.viewmodel.CoinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ErrorCallback;

/**
 * Pays for the coin package chosen on the wallet screen. The payment methods for the package come
 * from the server; a method's options are listed below it. Options with a page open it in the web
 * view, Google Play options go through Play billing, whose purchases the server verifies before
 * any coin is credited, and the others are paid with the transaction password.
 */
public final class PaymentActivity extends DialogHelper {
    public static final int DEFAULT_ZERO = 0;

    public CoinPackage coinPackage;
    public PaymentRequestCover paymentCover;
    public Payment selectedPayment;
    public PaymentOptionAdapter optionAdapter;

    /**
     * Built when a Google Play option is selected; selectedSku is filled once Play answers the
     * product query. Without Play services the connection fails and both stay unusable.
     */
    public BillingClient billingClient;
    public SkuDetails selectedSku;
    public boolean purchaseInProgress;

    public CoinViewModel viewModel;

    /**
     * Purchased items are consumed, and PurchaseUpdateListener then sends them to the server for
     * verification. Any other result ends the purchase attempt.
     */
    public final PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                purchaseInProgress = false;
                return;
            }
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && billingClient != null) {
                    ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.consumeAsync(params, new PurchaseUpdateListener(PaymentActivity.this, purchase));
                }
            }
        }
    };

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.payment);
    }

    public final CoinViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CoinViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable serializable = getIntent().getSerializableExtra("INTENT_OBJECT");
        // A missing package leaves coinPackage null; the request then asks for amount 0.
        this.coinPackage = serializable instanceof CoinPackage ? (CoinPackage) serializable : null;
        observeConnectionStatus(getViewModel(), new PaymentConnectionListener(this));
        RecyclerView methods = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        methods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RecyclerView options = (RecyclerView) _$_findCachedViewById(R.id.optionRecyclerView);
        options.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AppCompatButton next = (AppCompatButton) _$_findCachedViewById(R.id.next);
        AppUtils.setOnThrottledClickListener(next, new PayClickListener());
        loadPayments();
    }

    /**
     * Asks for the payment methods of the package, then lists them with the first selected one.
     */
    public final void loadPayments() {
        CoinRepository repository = getViewModel().getCoinRepository();
        MutableLiveData<PaymentRequestCover> result = new MutableLiveData<>();
        repository.connectionStatus.setValue(ConnectionStatus.LOADING);
        Integer amount = coinPackage != null ? coinPackage.getPackageAmt() : null;
        AppUtils.subscribeWithCallbacks(CoinApi.Companion.getInstance().requestPayment(String.valueOf(amount != null ? amount : 0), MarketTypeEnum.GOOGLEPLAY.getValue()),
                new PaymentCallback(repository, result), new ErrorCallback(37, repository));
        result.observe(this, cover -> {
            if (cover == null) {
                return;
            }
            paymentCover = cover;
            TextView price = (TextView) _$_findCachedViewById(R.id.price);
            price.setText(AppUtils.formatCompactNumber(cover.getPrice() != null ? cover.getPrice() : 0.0));
            PaymentMethodAdapter adapter = new PaymentMethodAdapter(cover.getPayments());
            adapter.setOnItemClick(new PaymentSelectListener(this, adapter));
            ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setAdapter(adapter);
            selectedPayment = null;
            ArrayList<Payment> payments = cover.getPayments();
            if (payments != null) {
                for (Payment payment : payments) {
                    if (payment.getSelected()) {
                        selectedPayment = payment;
                        break;
                    }
                }
            }
            updateSelection();
        });
    }

    /**
     * Lists the options of the selected method. Choosing Google Play connects to Play billing
     * and asks for the product of the method's first option.
     */
    public final void updateSelection() {
        PaymentData data = selectedPayment != null ? selectedPayment.getData() : null;
        ArrayList<PaymentOption> options = data != null ? data.getMethod() : null;
        optionAdapter = new PaymentOptionAdapter(options, true);
        optionAdapter.setOnItemClick(new OptionClickListener());
        ((RecyclerView) _$_findCachedViewById(R.id.optionRecyclerView)).setAdapter(optionAdapter);
        PaymentOption option = getSelectedOption();
        if (isGooglePlay() && option != null && option.getProductId() != null && billingClient == null) {
            selectedSku = null;
            billingClient = BillingClient.newBuilder(this).setListener(purchasesListener).enablePendingPurchases().build();
            billingClient.startConnection(new BillingSkuQueryListener(this, option.getProductId()));
        }
    }

    public final boolean isGooglePlay() {
        return selectedPayment != null && MarketTypeEnum.GOOGLEPLAY.getValue().equalsIgnoreCase(selectedPayment.getKey());
    }

    // The selected option of the current method, or its first one when none is marked.
    public final PaymentOption getSelectedOption() {
        ArrayList<PaymentOption> options = optionAdapter != null ? optionAdapter.paymentOptions : null;
        if (options == null || options.isEmpty()) {
            return null;
        }
        for (PaymentOption option : options) {
            if (option.getSelected()) {
                return option;
            }
        }
        return options.get(0);
    }

    @Override
    public void onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    /**
     * Marks the tapped option as the only selected one.
     */
    final class OptionClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
        OptionClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(Integer position) {
            ArrayList<PaymentOption> options = optionAdapter != null ? optionAdapter.paymentOptions : null;
            if (options != null) {
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setSelected(i == position);
                }
                optionAdapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Pays with the selected option.
     */
    final class PayClickListener extends Lambda<Unit> implements Function1<android.view.View, Unit> {
        PayClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(android.view.View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            PaymentOption option = getSelectedOption();
            if (option == null || selectedPayment == null) {
                return Unit.INSTANCE;
            }
            String url = option.getUrl();
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(PaymentActivity.this, BaseWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", option.getPaymentMethodDesc());
                intent.putExtra("INTENT_URL", url);
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                startActivity(intent);
            } else if (isGooglePlay()) {
                // Only a product that Play has described can be bought; without Play billing
                // there is none, and nothing is charged.
                if (purchaseInProgress || billingClient == null || !billingClient.isReady() || selectedSku == null) {
                    showMessage(R.string.payment_unavailable);
                    return Unit.INSTANCE;
                }
                purchaseInProgress = true;
                BillingResult result = billingClient.launchBillingFlow(PaymentActivity.this,
                        BillingFlowParams.newBuilder().setSkuDetails(selectedSku).build());
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    purchaseInProgress = false;
                }
            } else {
                Intent intent = new Intent(PaymentActivity.this, TransactionPasswordActivity.class);
                intent.putExtra("INTENT_OBJECT", option);
                // The screen sends INTENT_TYPE as the body's amount: the package's coin amount.
                intent.putExtra("INTENT_TYPE", String.valueOf(coinPackage != null ? coinPackage.getPackageAmt() : 0));
                startActivity(intent);
            }
            return Unit.INSTANCE;
        }
    }
}
