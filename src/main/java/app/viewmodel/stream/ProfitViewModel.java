/*
 * View model for profit history. It lazily creates one BalanceRepository and a paging source built
 * with the application and that repository, created on first use.
 */
package app.viewmodel.stream;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.ProfitHistoryData;

import app.guild.paging.BalanceRepository;
import app.guild.paging.RecordPageSource;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ProfitViewModel extends BaseViewModel {
    public final Lazy repositoryHolder = LazyKt.lazy(ProfitBalanceRepositoryFactory.INSTANCE);
    public final Lazy profitSource;

    public ProfitViewModel(Application application) {
        super(application);
        profitSource = LazyKt.lazy(() -> new RecordPageSource<ProfitHistoryData>(application, getProfitRepository()));
    }

    @Override
    public NetworkViewModel getRepository() {
        // The base view model gets the same repository instance that the profit source is built
        // with.
        return getProfitRepository();
    }

    public final BalanceRepository getProfitRepository() {
        return (BalanceRepository) repositoryHolder.getValue();
    }
}
