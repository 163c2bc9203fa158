/*
 * Handles a loaded SearchHistoryCover by first publishing a connection status on the
 * ChatRepository view model held in obj, then posting the response itself to the MutableLiveData
 * in data. Both switch indexes run the same steps.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.SearchHistoryCover;

import java.util.Collection;

import androidx.lifecycle.MutableLiveData;
import app.live.ui.NetworkViewModel;
import app.ranking.paging.ChatRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchHistoryHandler extends Lambda<Unit> implements Function1<SearchHistoryCover, Unit> {
    public final int switchIndex;
    public final Object obj;
    public final Object data;

    public SearchHistoryHandler(int switchIndex, Object obj, Object object) {
        super(1);
        this.switchIndex = switchIndex;
        this.obj = obj;
        this.data = object;
    }

    @Override
    public final Unit invoke(SearchHistoryCover it) {
        switch (this.switchIndex) {
            case 0: {
                // it must not be null, since its getter is called directly.
                Collection<?> searchHistory = it.getSearchHistory();
                // A null list counts as empty, so a response without a history reports EMPTY,
                // while one with, say, three entries reports SUCCESS.
                boolean bl = searchHistory == null || searchHistory.isEmpty();
                // obj must be a ChatRepository, and its connectionStatus comes from
                // NetworkViewModel.
                NetworkViewModel viewModel = (ChatRepository) this.obj;
                if (bl) {
                    viewModel.connectionStatus.postValue(ConnectionStatus.EMPTY);
                } else {
                    viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
                }
                ((MutableLiveData) this.data).postValue(it);
                return Unit.INSTANCE;
            }
            case 1: {
                Collection<?> searchHistory = it.getSearchHistory();
                boolean bl = searchHistory == null || searchHistory.isEmpty();
                NetworkViewModel viewModel = (ChatRepository) this.obj;
                if (bl) {
                    viewModel.connectionStatus.postValue(ConnectionStatus.EMPTY);
                } else {
                    viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
                }
                ((MutableLiveData) this.data).postValue(it);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
