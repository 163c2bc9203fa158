/*
 * Click handler that asks for confirmation before the KYC upload: it shows a dialog whose confirm
 * button runs KycUploadClickListener, while cancel only closes it.
 */
package app.me.kyc.actions;

import android.app.Dialog;
import android.view.View;

import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.whalemediamy.whalelive.R;

public final class KycSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final KycSubmitHolder activity;

    public KycSubmitAction(KycSubmitHolder kycSubmitHolder) {
        super(1);
        this.activity = kycSubmitHolder;
    }

    /**
     * The view argument is only null-checked. The dialog cannot be dismissed with the back key, so
     * the user has to pick confirm or cancel.
     */
    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        KYCActivity kYCActivity = this.activity.activity;
        KycUploadClickListener kycUploadClickListener = new KycUploadClickListener(this);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kYCActivity, "context");
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(kYCActivity);
            builder.setMessage(R.string.confirm_proceed_title);
            builder.setPositiveButton(R.string.confirm, kycUploadClickListener);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            dialog.show();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
