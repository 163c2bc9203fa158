/*
 * RxJava Action that posts DISMISS_PROGRESS_BAR to the login repository's connectionStatus each
 * time it runs. It leaves the message and user data untouched.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import io.reactivex.functions.Action;

public final class ProgressDismissAction implements Action {
    public final LoginRepository repository;

    public ProgressDismissAction(LoginRepository loginRepository) {
        this.repository = loginRepository;
    }

    @Override
    public final void run() {
        this.repository.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
    }
}
