/*
 * Login view model holding the UserCover live data the flow publishes to, plus an Integer
 * attemptCount. connectionStatus and message come from NetworkViewModel.
 */
package app.ui.login.flow;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.network.response.UserCover;

import app.live.ui.NetworkViewModel;

public final class LoginRepository extends NetworkViewModel {
    public MutableLiveData<Integer> attemptCount = new MutableLiveData<>();
    public final MutableLiveData<UserCover> userLiveData = new MutableLiveData<>();
}
