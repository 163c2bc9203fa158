/*
 * Reacts to a Transporter delivered to a lifecycle Observer, with kind picking one of two flows.
 * Kind 0 has a LanguageChangeHandler owner: it shows the transporter's message if that has visible
 * text, then applies the language held in extra to the handler's activity. Kind 1 has a
 * PurchaseUpdateListener owner: it saves the InAppPurchaseTable held in extra only when the
 * transporter is null. It then shows the message, posts a COIN_PAYMENT_SUCCESS event and finishes
 * the activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.me.activity.LanguageActivity;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTable;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTableUtil;

import app.event.EventMessage;
import app.me.kyc.actions.PurchaseUpdateListener;
import app.me.kyc.actions.LanguageChangeHandler;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TransporterObserver<T> implements Observer<T> {
    public final Object extra;
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(T t) {
        String message;
        int kind = this.kind;
        // Starts true so that a null transporter or null message counts as blank. Only a message
        // with a non-whitespace character clears it; for example, "  " stays blank and nothing is
        // shown.
        boolean blank = true;
        if (kind == 0) {
            Transporter transporter = (Transporter) t;
            if (transporter != null) {
                message = transporter.getMessage();
            } else {
                message = null;
            }
            if (message != null && !StringsKt.isBlank(message)) {
                blank = false;
            }
            if (!blank) {
                ((LanguageChangeHandler) this.owner).activity.showMessage(transporter != null ? transporter.getMessage() : null);
            }
            // Runs whether or not a message was shown, so the language is applied even for a null
            // transporter.
            LanguageActivity.applyLanguage(((LanguageChangeHandler) this.owner).activity, (String) this.extra);
            return;
        }
        if (kind != 1) {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        Transporter transporter = (Transporter) t;
        // Only the null case stores the purchase row; a non-null transporter skips the insert.
        if (transporter == null) {
            InAppPurchaseTable model = (InAppPurchaseTable) this.extra;
            // A null extra fails here, before insertOrUpdate is reached.
            Intrinsics.checkNotNullExpressionValue(model, "model");
            InAppPurchaseTableUtil.INSTANCE.insertOrUpdate(model);
        }
        ((PurchaseUpdateListener) this.owner).activity.showMessage(transporter != null ? transporter.getMessage() : null);
        // Posted for null and non-null transporters alike, after the message and before the
        // activity finishes.
        AppUtils.postEvent(new EventMessage(EventBusAction.COIN_PAYMENT_SUCCESS));
        ((PurchaseUpdateListener) this.owner).activity.finish();
    }

    public TransporterObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }
}
