package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

/**
 * Sets the connection status to display the progress bar each time it is called, whatever argument
 * it receives.
 */
public final class ProgressBarSubscriber<T> implements n2.b.o.c {
    public final PkAudienceViewModel viewModel;

    @Override
    public void a(Object obj) {
        n2.b.m.b disposable = (n2.b.m.b) obj;
        this.viewModel.connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
    }

    public ProgressBarSubscriber(PkAudienceViewModel pkAudienceViewModel) {
        this.viewModel = pkAudienceViewModel;
    }
}
