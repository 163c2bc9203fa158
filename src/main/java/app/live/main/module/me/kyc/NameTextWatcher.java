/*
 * Forwards each finished edit of the name field to the KYC activity held by the listener, so its
 * submit button is re-evaluated; the other callbacks are empty.
 */
package app.live.main.module.me.kyc;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravavel.whalelivestream.module.me.activity.KycActionListener;

/**
 * Re-checks the KYC submit button whenever the name field changes.
 */
public final class NameTextWatcher implements TextWatcher {
    public final KycActionListener listener;

    public NameTextWatcher(KycActionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after the text has been updated, so the check sees the new name.
     */
    public void afterTextChanged(Editable s) {
        listener.activity.updateSubmitButton();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
