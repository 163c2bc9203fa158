/*
 * Success handler for live stream initialisation. It posts SUCCESS to the view model's
 * connectionStatus and then hands the LiveStreamInitCover to the supplied LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.LiveStreamInitCover;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveStreamInitListener extends Lambda implements Function1 {
    public final ConnectViewModelHolder viewModel;
    public final MutableLiveData liveData;

    @Override
    public Object invoke(Object obj) {
        LiveStreamInitCover liveStreamInitCover = (LiveStreamInitCover) obj;
        Intrinsics.checkNotNullParameter(liveStreamInitCover, "it");
        // This posts SUCCESS, not the DISMISS_PROGRESS_BAR that the Transporter listeners post.
        // Any progress display therefore ends only through however connectionStatus observers
        // handle SUCCESS.
        this.viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
        this.liveData.postValue(liveStreamInitCover);
        return Unit.INSTANCE;
    }

    public LiveStreamInitListener(ConnectViewModelHolder pkAudienceViewModel, MutableLiveData liveData) {
        super(1);
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
