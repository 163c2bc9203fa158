package app.shared.common.status.viewmodel;

import app.live.ui.NetworkViewModel;

/**
 * Repository of the forgot-password and reset-password screens. It adds nothing to
 * NetworkViewModel: the success handlers (TransporterResultHandler 28 and 29) and the error
 * handlers (ErrorCallback 66 and 67) post to its connection status and message.
 */
public final class StatusViewModel extends NetworkViewModel {
}
