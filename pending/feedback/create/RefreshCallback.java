package feedback.create;

import app.ui.callback.RetryCallback;

public final class RefreshCallback implements RetryCallback {
    public final OwnerRef1 host;

    /**
     * Retry reloads the help desk types on the owning activity.
     */
    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        this.host.this$0.loadHelpDeskTypes();
    }

    public RefreshCallback(OwnerRef1 ownerRef1) {
        this.host = ownerRef1;
    }
}
