package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.FaqActivity;

/**
 * Reference to the FAQ screen that its reload listener acts on.
 */
public final class FaqHolder {
    public final FaqActivity activity;

    public FaqHolder(FaqActivity activity) {
        this.activity = activity;
    }
}
