/*
 * Sends a follow request through ProfileApi and returns a LiveData for its outcome. The LiveData
 * goes back to the caller before the request finishes, while AppUtils.subscribeWithCallbacks
 * routes success to a TransporterResultHandler and failure to an ErrorCallback, each given this
 * repository.
 */
package app.ranking.paging;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.live.ui.NetworkViewModel;
import app.network.api.ProfileApi;
import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;
import app.ui.callback.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class FollowRepository extends NetworkViewModel {
    public final MutableLiveData<Transporter> follow(FollowParam followParam) {
        Intrinsics.checkNotNullParameter(followParam, "param");
        // A new LiveData is made on each call, so one call's outcome never reaches observers of an
        // earlier call.
        MutableLiveData<Transporter> mutableLiveData = new MutableLiveData<>();
        // The progress state is posted before the request is subscribed.
        this.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().follow(followParam), new TransporterResultHandler(7, this, mutableLiveData), new ErrorCallback(17, this));
        return mutableLiveData;
    }
}
