/*
 * Kotlin one-argument success callback for a channel-type response. It marks the shared connection
 * status SUCCESS and forwards the response unchanged to the caller's live data. Both updates use
 * postValue, so it may run off the main thread.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.GetChannelTypeCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelTypeSuccessHandler extends Lambda<Unit> implements Function1<GetChannelTypeCover, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final androidx.lifecycle.MutableLiveData liveData;

    public ChannelTypeSuccessHandler(ConnectViewModelHolder connectViewModelHolder, androidx.lifecycle.MutableLiveData liveData) {
        // Arity 1, matching the single parameter of Function1.
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(GetChannelTypeCover getChannelTypeCover) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.SUCCESS);
        this.liveData.postValue(getChannelTypeCover);
        return Unit.INSTANCE;
    }
}
