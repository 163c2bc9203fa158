/*
 * View model for the fans and badge screens. It lazily creates one GuildRepository and three lazy
 * paging sources, each built with the application and that same repository. getRepository returns
 * that repository too, so every source and the base view model share one instance. loadBadgeInfo
 * starts a new badge info request on each call and returns its own fresh LiveData.
 */
package app.viewmodel.stream;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.FanBadgeInfoCover;
import com.dravavel.whalelivestream.network.response.FansBadgeHistoryData;
import com.dravavel.whalelivestream.network.response.FansBadgeList;
import com.dravavel.whalelivestream.network.response.FansData;

import androidx.lifecycle.MutableLiveData;

import app.guild.paging.FanBadgeSetter;
import app.guild.paging.FanListPageSource;
import app.guild.paging.GuildRepository;
import app.guild.paging.ListPageSource;
import app.guild.paging.SearchPageSource;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import app.ui.callback.AppUtils;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ErrorCallback;

public final class FansViewModel extends BaseViewModel {
    /**
     * The repository is created on the first getValue, which creating any source or calling
     * getRepository triggers.
     */
    public final Lazy repositoryHolder = LazyKt.lazy(FansGuildRepositoryFactory.INSTANCE);
    public final Lazy badgeListSource;
    public final Lazy fansDataSource;
    public final Lazy badgeHistorySource;

    public FansViewModel(Application application) {
        super(application);
        // Each lambda calls getBadgeRepository, so whichever source is used first also creates the
        // repository if it does not exist yet.
        badgeListSource = LazyKt.lazy(() -> new ListPageSource<FansBadgeList>(application, getBadgeRepository()));
        fansDataSource = LazyKt.lazy(() -> new SearchPageSource<FansData>(application, getBadgeRepository()));
        badgeHistorySource = LazyKt.lazy(() -> new FanListPageSource<FansBadgeHistoryData>(application, getBadgeRepository()));
    }

    public final MutableLiveData<FanBadgeInfoCover> loadBadgeInfo() {
        GuildRepository repository = getBadgeRepository();
        MutableLiveData<FanBadgeInfoCover> liveData = new MutableLiveData<>();
        // Success values reach the returned LiveData through FanBadgeSetter; errors go to the
        // repository instead, not to the LiveData.
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().getFansBadgeInfo(), new FanBadgeSetter(liveData), new ErrorCallback(56, repository));
        return liveData;
    }

    @Override
    public NetworkViewModel getRepository() {
        return getBadgeRepository();
    }

    public final SearchPageSource<FansData> getFansSource() {
        return (SearchPageSource<FansData>) fansDataSource.getValue();
    }

    public final GuildRepository getBadgeRepository() {
        return (GuildRepository) repositoryHolder.getValue();
    }
}
