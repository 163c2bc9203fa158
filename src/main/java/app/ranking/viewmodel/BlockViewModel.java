/*
 * View model for blocking a user. submitBlock sets a progress state on the repository and sends
 * the block request through ProfileApi. It returns LiveData that TransporterResultHandler fills
 * with the answer; failures go to ErrorCallback with the same repository. The repository itself is
 * built on the first getRepository call.
 */
package app.ranking.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.BlockBody;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.network.api.ProfileApi;
import app.ranking.paging.FollowRepository;
import app.ui.callback.AppUtils;

import androidx.lifecycle.MutableLiveData;

import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;

public final class BlockViewModel extends BaseViewModel {

    public final kotlin.Lazy repositoryLazy;

    /**
     * Each call returns its own MutableLiveData, so observers of one block request never see another request's
     * result.
     */
    public final LiveData<Transporter> submitBlock(BlockBody body) {
        NetworkViewModel repository = getRepository();
        MutableLiveData<Transporter> data = new MutableLiveData<>();
        // postValue is asynchronous, so observers get the progress state on a later main-thread
        // pass.
        repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().blockUser(body), new TransporterResultHandler(6, repository, data)
                , new ErrorCallback(16, repository));
        // Returned at once, before the request ends; its value arrives later.
        return data;
    }

    public BlockViewModel(Application application) {
        super(application);
        // Kotlin lazy is synchronized by default, so the FollowRepository is built once even if
        // the first calls come from several threads.
        this.repositoryLazy = kotlin.LazyKt.lazy(BlockRepositoryFactory.instance);
    }


    public final FollowRepository getRepository() {
        return (FollowRepository) this.repositoryLazy.getValue();
    }
}
