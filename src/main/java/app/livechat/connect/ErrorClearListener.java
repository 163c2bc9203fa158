package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import i2.o.s;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Error handler. It clears liveData before dismissing the progress bar. Unlike the other error
 * handlers, it does not post the error message.
 */
public final class ErrorClearListener extends Lambda implements Function1 {
    public final PkAudienceViewModel viewModel;
    public final s liveData;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.e((ErrorInfo) obj, "it");
        this.liveData.g(null);
        this.viewModel.connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        return Unit.a;
    }

    public ErrorClearListener(PkAudienceViewModel pkAudienceViewModel, s liveData) {
        super(1);
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
