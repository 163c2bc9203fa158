package app.live.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;

/**
 * View model whose connection status, toast message and network state are those of its
 * repository, the NetworkViewModel that the subclass hands over.
 */
public abstract class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }

    public abstract NetworkViewModel getRepository();

    public MutableLiveData<ConnectionStatus> getConnectionStatus() {
        return getRepository().connectionStatus;
    }

    public MutableLiveData<String> getToastMessage() {
        return getRepository().message;
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return getRepository().networkState;
    }
}
