/*
 * Retry action for the create-feedback screen: each retry reloads the list of help-desk types.
 */
package feedback.create;

import app.ui.callback.RetryCallback;
import com.dravavel.whalelivestream.module.feedback.activity.CreateNewFeedbackActivity;

public final class RefreshCallback implements RetryCallback {
    public final CreateNewFeedbackActivity host;

    @Override // app.ui.callback.RetryCallback
    public void onRetry() {
        this.host.loadHelpDeskTypes();
    }

    public RefreshCallback(CreateNewFeedbackActivity ownerRef1) {
        this.host = ownerRef1;
    }
}
