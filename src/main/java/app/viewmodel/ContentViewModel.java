/*
 * View model that exposes one LoginRepository. The repository is created lazily through
 * RepositoryFactory on first access, and every later call returns the same instance.
 */
package app.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ui.login.flow.LoginRepository;

import kotlin.Lazy;

public final class ContentViewModel extends BaseViewModel {
    /**
     * kotlin.LazyKt.lazy uses the synchronized mode by default, so the factory runs at most once
     * even when threads race to read the value.
     */
    public final Lazy repository$delegate = kotlin.LazyKt.lazy(RepositoryFactory.instance);

    public ContentViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override // app.live.ui.BaseViewModel
    public LoginRepository getRepository() {
        // Passes through to the lazy getter, so the base class and direct callers share one
        // repository.
        return getLoginRepository();
    }

    public final LoginRepository getLoginRepository() {
        return (LoginRepository) this.repository$delegate.getValue();
    }
}
