package modules.account.auth.password.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.shared.common.status.viewmodel.StatusViewModel;

/**
 * View model of the forgot-password and reset-password screens. The screens send the requests
 * themselves; this only keeps the StatusViewModel that their handlers report to.
 */
public final class PasswordViewModel extends BaseViewModel {
    private final StatusViewModel repository = new StatusViewModel();

    public PasswordViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override // app.live.ui.BaseViewModel
    public StatusViewModel getRepository() {
        return this.repository;
    }
}
