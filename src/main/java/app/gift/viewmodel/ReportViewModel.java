package app.gift.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;

/**
 * View model of the report screen. Its repository is the report repository, which the report
 * handlers report their status and errors through.
 */
public final class ReportViewModel extends BaseViewModel {
    public final ReportRepository repository = new ReportRepository();

    public ReportViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public ReportRepository getRepository() {
        return this.repository;
    }
}
