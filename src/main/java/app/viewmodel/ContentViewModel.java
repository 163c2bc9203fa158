package app.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ui.login.flow.LoginRepository;

import p2.c;

/**
 * View model whose network state comes from the LoginRepository built by RepositoryFactory.
 */
public final class ContentViewModel extends BaseViewModel {
    public final c repository$delegate = n2.b.q.a.E(RepositoryFactory.instance);

    public ContentViewModel(Application application) {
        super(application);
        p2.r.c.i.e(application, "application");
    }

    /**
     * The base class receives the login repository as its network view model.
     */
    @Override // app.live.ui.BaseViewModel
    public NetworkViewModel getNetworkViewModel() {
        return getLoginRepository();
    }

    public final LoginRepository getLoginRepository() {
        return (LoginRepository) this.repository$delegate.getValue();
    }
}
