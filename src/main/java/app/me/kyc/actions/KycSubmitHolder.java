package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.KYCActivity;

/**
 * Reference to the KYC screen that its submit action and upload listener act on.
 */
public final class KycSubmitHolder {
    public final KYCActivity activity;

    public KycSubmitHolder(KYCActivity activity) {
        this.activity = activity;
    }
}
