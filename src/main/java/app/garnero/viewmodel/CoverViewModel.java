package app.garnero.viewmodel;

import android.app.Application;

import app.garnero.data.MissionCoverRepository;
import app.garnero.data.PagedMissionSource;
import app.live.ui.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model of the mission screens. The cover request, the submit and the history pages all
 * report through one MissionCoverRepository; callers reach it through getCoverRepository() or
 * getRepository(), which share one accessor.
 */
public final class CoverViewModel extends BaseViewModel {
    public final Lazy<MissionCoverRepository> repositoryHolder = LazyKt.lazy(MissionCoverRepository::new);

    /**
     * Built on first use, so the cover screen never creates the history source.
     */
    public final Lazy<PagedMissionSource> listState;

    public CoverViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        listState = LazyKt.lazy(() -> new PagedMissionSource(application, getRepository()));
    }

    public final MissionCoverRepository getCoverRepository() {
        return repositoryHolder.getValue();
    }

    @Override
    public MissionCoverRepository getRepository() {
        return getCoverRepository();
    }
}
