package app.me.kyc.actions;

import android.app.Dialog;
import android.view.View;

import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.dravavel.whalelivestream.module.me.activity.KYCActivity.KycSubmitHolder;
import com.whalemediamy.whalelive.R;

/**
 * Submit handler: asks for confirmation first, and the upload runs only from the dialog's confirm
 * button.
 */
public final class KycSubmitAction extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final KycSubmitHolder activity;

    public KycSubmitAction(KycSubmitHolder kycSubmitHolder) {
        super(1);
        this.activity = kycSubmitHolder;
    }

    @Override
    public p2.l invoke(View view) {
        p2.r.c.i.e(view, "it");
        KYCActivity kYCActivity = this.activity.activity;
        KycUploadClickListener kycUploadClickListener = new KycUploadClickListener(this);
        p2.r.c.i.e(kYCActivity, "context");
        try {
            i2.b.c.l.a builder = new i2.b.c.l.a(kYCActivity);
            i2.b.c.i params = builder.a;
            params.f = params.a.getText(R.string.confirm_proceed_title);
            builder.d(R.string.confirm, kycUploadClickListener);
            i2.b.c.i params2 = builder.a;
            params2.i = params2.a.getText(R.string.cancel);
            i2.b.c.i params3 = builder.a;
            params3.j = null;
            params3.k = false;
            Dialog dialog = builder.a();
            p2.r.c.i.d(dialog, "builder.create()");
            dialog.show();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return p2.l.a;
    }
}
