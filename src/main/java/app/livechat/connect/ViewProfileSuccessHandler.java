/*
 * Success callback for a profile request that posts SUCCESS to the shared connection status and
 * publishes the ViewProfileCover to a caller-supplied LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Marks the request as successful and publishes the viewed profile. */
public final class ViewProfileSuccessHandler extends Lambda<Unit> implements Function1<ViewProfileCover, Unit> {
    public final ConnectViewModelHolder viewModel;
    /**
     * Caller-owned LiveData that receives each profile result.
     */
    public final androidx.lifecycle.MutableLiveData viewerProfile;

    @Override
    public Unit invoke(ViewProfileCover cover) {
        // SUCCESS, not DISMISS_PROGRESS_BAR, so observers see the request as having succeeded.
        viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
        // Posted as received; null reaches observers as null.
        viewerProfile.postValue(cover);
        return Unit.INSTANCE;
    }

    public ViewProfileSuccessHandler(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData viewerProfile) {
        // Arity 1 matches the one cover argument.
        super(1);
        this.viewModel = viewModel;
        this.viewerProfile = viewerProfile;
    }
}
