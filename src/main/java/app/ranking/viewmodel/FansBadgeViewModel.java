/*
 * Backs the search-history screen's clear-all actions and holds a lazily built search pager. Both
 * public clear methods give removeEachKeyword an API call for one keyword and a branch number.
 * removeEachKeyword collects the keywords from the activity's searchHistoryCover and runs the
 * removals in sequence. It then feeds the last answer into a fresh LiveData that the activity
 * observes. One ChatRepository is shared: the pager is built from it, and its connectionStatus
 * carries the progress state.
 */
package app.ranking.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.network.response.SearchHistory;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import app.network.api.MerchantApi;
import app.network.api.ProfileApi;
import app.ui.callback.AppUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import unnamed.ErrorCallback;
import unnamed.SearchResultObserver;
import unnamed.TransporterResultHandler;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ranking.paging.ChatRepository;
import app.ranking.paging.SearchResultPager;

public final class FansBadgeViewModel extends BaseViewModel {
    /**
     * Built by FansBadgeRepositoryFactory on the first getRepository call.
     */
    public final kotlin.Lazy repositoryLazy;
    /**
     * Holds a SearchResultPager that is built from the same repository the first time its value is
     * read.
     */
    public final kotlin.Lazy searchLoaderLazy;

    public final ChatRepository getRepository() {
        return (ChatRepository) this.repositoryLazy.getValue();
    }

    public FansBadgeViewModel(Application application) {
        super(application);
        this.repositoryLazy = kotlin.LazyKt.lazy(FansBadgeRepositoryFactory.instance);
        this.searchLoaderLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<SearchResultPager<SearchResult>>() {
            @Override
            public SearchResultPager<SearchResult> invoke() {
                // getRepository runs when the pager is first built, so the pager and this view
                // model share one repository.
                return new SearchResultPager<>(application, getRepository());
            }
        });
    }

    /**
     * Empties the profile search history shown on the given screen. The server removes one keyword
     * per request, so every listed keyword is removed in turn; the last answer is shown and the
     * list is loaded again.
     */
    public final void removeAllSearchHistory(SearchHistoryActivity activity) {
        removeEachKeyword(activity, new Function<String, ObservableSource<Transporter>>() {
            @Override
            public ObservableSource<Transporter> apply(String keyword) {
                return ProfileApi.Companion.getInstance().removeSearchHistory(keyword);
            }
        }, 0);
    }

    /**
     * Same as removeAllSearchHistory, for the merchant search history.
     */
    public final void removeMerchantAllSearchHistory(SearchHistoryActivity activity) {
        removeEachKeyword(activity, new Function<String, ObservableSource<Transporter>>() {
            @Override
            public ObservableSource<Transporter> apply(String keyword) {
                return MerchantApi.Companion.INSTANCE.getInstance().removeSearchHistory(keyword);
            }
        }, 1);
    }

    /**
     * Removals run one after another. A failure stops the rest and is reported through the
     * repository; otherwise SearchResultObserver gets the last answer (branch 0 reloads the
     * profile history, branch 1 the merchant history).
     */
    private void removeEachKeyword(SearchHistoryActivity activity, Function<String, ObservableSource<Transporter>> remove, int branch) {
        ArrayList<String> keywords = new ArrayList<>();
        // A missing cover or history list yields no keywords.
        ArrayList<SearchHistory> histories = activity.searchHistoryCover != null ? activity.searchHistoryCover.getSearchHistory() : null;
        if (histories != null) {
            for (SearchHistory history : histories) {
                // Null entries and null keywords are skipped. Duplicates are kept, and each one is
                // sent.
                if (history != null && history.getKeyword() != null) {
                    keywords.add(history.getKeyword());
                }
            }
        }
        // With nothing to remove, no progress state, request or observer is set up.
        if (keywords.isEmpty()) {
            return;
        }
        ChatRepository repository = getRepository();
        MutableLiveData<Transporter> result = new MutableLiveData<>();
        // setValue, unlike postValue, applies at once and must be called on the main thread.
        repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        // concatMap runs one removal at a time, in list order. lastOrError emits only the final
        // Transporter; an empty stream would fail, but the isEmpty check above prevents that.
        // Example: keywords [a, b, c] make three requests in order, and only c's answer reaches
        // the handler.
        AppUtils.subscribeWithCallbacks(Observable.fromIterable(keywords).concatMap(remove).lastOrError().toObservable(),
                new TransporterResultHandler(9, repository, result), new ErrorCallback(20, repository));
        // The activity is the lifecycle owner, so the observer stops when the activity is
        // destroyed. Each call creates its own LiveData and observer.
        result.observe(activity, new SearchResultObserver<>(branch, activity));
    }
}
