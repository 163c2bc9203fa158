/*
 * Success callback for the watching-time request that posts SUCCESS to the shared connection
 * status and hands the TrackWatchingTimeCover to a caller-supplied LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.TrackWatchingTimeCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Marks the request as successful and publishes the watching-time result. */
public final class TrackWatchingTimeSuccessHandler extends Lambda<Unit> implements Function1<TrackWatchingTimeCover, Unit> {
    public final ConnectViewModelHolder viewModel;
    /**
     * Caller-owned LiveData that receives each successful watching-time result.
     */
    public final androidx.lifecycle.MutableLiveData watchingTime;

    @Override
    public Unit invoke(TrackWatchingTimeCover cover) {
        // SUCCESS tells observers of connectionStatus that the request succeeded, not only that
        // loading ended.
        viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
        // Posted as received; a null cover reaches observers as null.
        watchingTime.postValue(cover);
        return Unit.INSTANCE;
    }

    public TrackWatchingTimeSuccessHandler(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData watchingTime) {
        // Arity 1 matches the single cover argument.
        super(1);
        this.viewModel = viewModel;
        this.watchingTime = watchingTime;
    }
}
