package com.dravavel.whalelivestream.module.me.activity;

import androidx.lifecycle.Observer;

/**
 * Observer of the profile delivered to the KYC screen. It keeps the activity, which the text
 * watchers and click handlers it hands out work on.
 */
public abstract class KycActionListener implements Observer<Object> {
    public final KYCActivity activity;

    public KycActionListener(KYCActivity activity) {
        this.activity = activity;
    }
}
