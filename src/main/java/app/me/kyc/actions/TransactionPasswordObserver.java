/*
 * Completes the transaction password flow: a non-null reply shows its message, broadcasts
 * COIN_PAYMENT_SUCCESS through AppUtils.postEvent and closes the activity.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.me.activity.TransactionPasswordActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class TransactionPasswordObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final TransactionPasswordActivity activity;

    public TransactionPasswordObserver(TransactionPasswordActivity transactionPasswordActivity) {
        this.activity = transactionPasswordActivity;
    }

    @Override
    public void onChanged(Transporter transporter) {
        Transporter transporter2 = transporter;
        // A null reply is ignored and the screen stays open; unlike ResetPasswordObserver, a
        // non-null reply passes its message on without any blank check.
        if (transporter2 != null) {
            this.activity.showMessage(transporter2.getMessage());
            AppUtils.postEvent(new EventMessage(EventBusAction.COIN_PAYMENT_SUCCESS));
            this.activity.finish();
        }
    }
}
