/*
 * View model that keeps a reference to another view model. The connect callbacks post to its
 * inherited connectionStatus and message live data.
 */
package app.livechat.connect;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class ConnectViewModelHolder extends NetworkViewModel {

    public final BaseViewModel viewModel;

    public ConnectViewModelHolder(BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }
}
