/*
 * Shows a payment result screen with fixed id, balance and payment text and no toolbar back
 * button. The order button opens MerchantOrderHistoryActivity and leaves this screen on the stack.
 * The Done menu action opens MerchantActivity and finishes this screen. Both listeners are inner
 * classes implementing Kotlin's Function1, so they can be handed to AppUtils helpers, which call
 * invoke.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MerchantPaymentCompleteActivity extends DialogHelper {

    // Views looked up by id, filled on first access.
    public HashMap viewCache;

    @Override
    public boolean showBackButton() {
        // The toolbar back button is hidden on this screen.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_payment_complete;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.payment);
        return string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView idNumber = (TextView) findCachedViewById(R.id.idNumber);
        // The string resource's format placeholder is filled with "123456" by getString.
        idNumber.setText(getString(R.string.id_number_with_param, "123456"));

        TextView totalBalance = (TextView) findCachedViewById(R.id.totalBalance);
        totalBalance.setText("RP 1,2000000");

        TextView totalPayment = (TextView) findCachedViewById(R.id.totalPayment);
        totalPayment.setText("RP 1,20000");

        AppCompatButton myOrderBtn = (AppCompatButton) findCachedViewById(R.id.myOrderBtn);
        // The listener object is handed to AppUtils, which calls its invoke with the clicked view.
        AppUtils.setOnThrottledClickListener(myOrderBtn, new OpenOrderHistoryListener());
    }

    /**
     * Lambda's constructor takes the arity, 1 here, and invoke must return Unit.INSTANCE to
     * satisfy the Kotlin function type.
     */
    private final class OpenOrderHistoryListener extends Lambda<Unit> implements Function1<View, Unit> {

        public OpenOrderHistoryListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            startActivity(new Intent(MerchantPaymentCompleteActivity.this, MerchantOrderHistoryActivity.class));
            return Unit.INSTANCE;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The Done menu is inflated before the click listener is registered on it.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        AppUtils.setOnMenuItemClickListener(menu, new DoneMenuListener());
        // The superclass result is ignored, and true is returned so the menu is shown.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    private final class DoneMenuListener extends Lambda<Unit> implements Function1<Integer, Unit> {

        public DoneMenuListener() {
            super(1);
        }

        @Override
        public Unit invoke(Integer num) {
            // The boxed id is unboxed here, so a null value would throw NullPointerException.
            int intValue = num.intValue();
            // Any other menu id falls through and only returns Unit.
            if (intValue == R.id.actionDone) {
                Intent intent = new Intent(MerchantPaymentCompleteActivity.this, MerchantActivity.class);
                startActivity(intent);
                // Finishing after startActivity removes this screen, so going back from
                // MerchantActivity does not return here.
                finish();
            }
            return Unit.INSTANCE;
        }

    }

    /**
     * A miss calls findViewById and caches the result; a cached null is looked up again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
