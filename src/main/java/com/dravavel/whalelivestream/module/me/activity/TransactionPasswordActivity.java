/*
 * Asks for a transaction password to complete a coin payment. onCreate reads the PaymentOption and
 * the payment type from the intent, then wires the confirm button. On confirm, a password shorter
 * than 6 characters only shows a message. A longer one is sent as a CoinPaymentParam through
 * CoinApi payCoin, with the result passed to a LiveData that TransactionPasswordObserver watches.
 * The CoinViewModel is resolved lazily, and its repository's connectionStatus is set to
 * DISPLAY_PROGRESS_BAR before each payment request.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.CoinPaymentParam;
import com.dravavel.whalelivestream.network.response.PaymentOption;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.live.ui.NetworkViewModel;
import app.me.kyc.actions.TransactionPasswordObserver;
import app.viewmodel.CoinViewModel;
import app.network.api.CoinApi;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class TransactionPasswordActivity extends DialogHelper {

    public HashMap _$_findViewCache;
    /**
     * Null when the extra is missing or has another type. The currency code sent is then null.
     */
    public PaymentOption paymentOption;
    public final Lazy viewModel;
    /**
     * Set to 0 in the static initializer and read into a local variable in the click handler.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Never null: the constructor sets it to "", and onCreate replaces a missing extra with "".
     */
    public String type;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("INTENT_OBJECT");
        if (!(serializable instanceof PaymentOption)) {
            serializable = null;
        }
        this.paymentOption = (PaymentOption) serializable;
        String stringExtra = intent.getStringExtra("INTENT_TYPE");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.type = stringExtra;
        // This first getValue call creates the CoinViewModel through the lazy, before any payment
        // request is made.
        observeConnectionStatus((CoinViewModel) this.viewModel.getValue(), null);
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.confirm);
        AppUtils.setOnThrottledClickListener(appCompatButton, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                AppUtils.hideKeyboard(TransactionPasswordActivity.this);
                TransactionPasswordActivity activity = TransactionPasswordActivity.this;
                int defaultIndex = TransactionPasswordActivity.DEFAULT_INDEX;
                EditText editText = (EditText) activity._$_findCachedViewById(R.id.transactionPassword);
                // The check counts characters, including spaces. For example, "12345" shows
                // password_invalid, while "123456" goes on to the request.
                if (editText.getText().toString().length() < 6) {
                    activity.showMessage(R.string.password_invalid);
                } else {
                    String paymentType = activity.type;
                    PaymentOption option = activity.paymentOption;
                    String currencyCode = option != null ? option.getCurrencyCode() : null;
                    EditText passwordText = (EditText) activity._$_findCachedViewById(R.id.transactionPassword);
                    String password = passwordText.getText().toString();
                    // The payment type, the currency code, and the password are sent together in
                    // one request body.
                    CoinPaymentParam param = new CoinPaymentParam(paymentType, currencyCode, password);
                    CoinViewModel coinViewModel = (CoinViewModel) activity.viewModel.getValue();
                    NetworkViewModel repository = coinViewModel.getRepository();
                    LiveData data = new MutableLiveData<>();
                    // Posted before the request is handed off, so the progress state is in place
                    // while payCoin is pending.
                    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                    // The Observable from payCoin is passed to AppUtils.subscribeWithCallbacks,
                    // together with a TransporterResultHandler holding repository and data, and an
                    // ErrorCallback holding repository.
                    AppUtils.subscribeWithCallbacks(CoinApi.Companion.getInstance().payCoin(param),
                            new TransporterResultHandler(16, repository, data), new ErrorCallback(36, repository));
                    // Each valid confirm creates its own LiveData and observer, and each is bound
                    // to this activity's lifecycle.
                    data.observe(activity, new TransactionPasswordObserver<>(activity));
                }
                return Unit.INSTANCE;
            }
        });
    }

    public TransactionPasswordActivity() {
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(33, this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoinViewModel.class),
                new ViewModelStoreGetter(39, this), factoryProducer);
        // Gives type a non-null value before onCreate reads the intent.
        type = "";
    }

    // Looks views up once and caches them by id
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A cache miss stores the findViewById result even when it is null, so such an id is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_password;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.payment);
        return string;
    }
}
