/*
 * View model for the live record list. It lazily creates one LiveRecordRepository and one paging
 * source built with the application and that repository. getSource and getRepository both reach
 * the same repository instance.
 */
package app.viewmodel.stream;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.LiveRecordData;

import app.guild.paging.LiveRecordPageSource;
import app.guild.paging.LiveRecordRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class LiveRecordViewModel extends BaseViewModel {
    public final Lazy repositoryHolder = LazyKt.lazy(LiveRecordRepositoryFactory.INSTANCE);
    public final Lazy recordSource;

    public LiveRecordViewModel(Application application) {
        super(application);
        // The first getSource call builds the source and, through getLiveRecordRepository, the
        // repository if it does not exist yet.
        recordSource = LazyKt.lazy(() -> new LiveRecordPageSource<LiveRecordData>(application, getLiveRecordRepository()));
    }

    @Override
    public NetworkViewModel getRepository() {
        return getLiveRecordRepository();
    }

    public final LiveRecordPageSource<LiveRecordData> getSource() {
        return (LiveRecordPageSource<LiveRecordData>) recordSource.getValue();
    }

    public final LiveRecordRepository getLiveRecordRepository() {
        return (LiveRecordRepository) repositoryHolder.getValue();
    }
}
