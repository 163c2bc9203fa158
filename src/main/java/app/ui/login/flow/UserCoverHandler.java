/*
 * RxJava consumer for a successful login result. It posts DISMISS_PROGRESS_BAR to the repository
 * first and then the UserCover to liveData. Unlike LoginResultHandler, it leaves the repository's
 * message untouched.
 */
package app.ui.login.flow;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.UserCover;

import io.reactivex.functions.Consumer;

public final class UserCoverHandler<T> implements Consumer {
    public final LoginRepository repository;
    public final MutableLiveData liveData;

    public UserCoverHandler(LoginRepository loginRepository, MutableLiveData liveData) {
        this.repository = loginRepository;
        this.liveData = liveData;
    }

    @Override
    public void accept(Object obj) {
        UserCover userCover = (UserCover) obj;
        this.repository.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        this.liveData.postValue(userCover);
    }
}
