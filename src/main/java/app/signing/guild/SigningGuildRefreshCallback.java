/*
 * Retry action that calls loadCover through the this$0 field of the owning
 * SigningGuildActivityHolder each time retry is triggered.
 */
package app.signing.guild;

import app.ui.callback.RetryCallback;

public final class SigningGuildRefreshCallback implements RetryCallback {
    public final SigningGuildActivityHolder owner;

    public SigningGuildRefreshCallback(SigningGuildActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.this$0.loadCover();
    }
}
