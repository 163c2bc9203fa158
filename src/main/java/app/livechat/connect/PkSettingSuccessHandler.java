/*
 * Success callback for the PK setting request: it posts DISMISS_PROGRESS_BAR to the shared status
 * and the received PkSettingCover to a caller-supplied LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.PkSettingCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dismisses the progress bar and publishes the PK setting. */
public final class PkSettingSuccessHandler extends Lambda<Unit> implements Function1<PkSettingCover, Unit> {
    public final ConnectViewModelHolder viewModel;
    /**
     * Caller-owned LiveData that receives each setting result.
     */
    public final androidx.lifecycle.MutableLiveData pkSetting;

    @Override
    public Unit invoke(PkSettingCover cover) {
        // DISMISS_PROGRESS_BAR, not SUCCESS, so observers of connectionStatus learn only that
        // loading ended.
        viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // The cover is posted as received, including null.
        pkSetting.postValue(cover);
        return Unit.INSTANCE;
    }

    public PkSettingSuccessHandler(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData pkSetting) {
        super(1);
        this.viewModel = viewModel;
        this.pkSetting = pkSetting;
    }
}
