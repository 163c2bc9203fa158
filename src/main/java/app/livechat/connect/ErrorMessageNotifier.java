package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import i2.o.s;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Error handler. It dismisses the progress bar and posts the throwable's message, which is null
 * when there is none. No data holder is cleared or changed here.
 */
public final class ErrorMessageNotifier extends Lambda implements Function1 {
    public final PkAudienceViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.e(errorInfo, "it");
        this.viewModel.connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        s<String> messageData = this.viewModel.message;
        Throwable throwable = errorInfo.getThrowable();
        messageData.g(throwable == null ? null : throwable.getMessage());
        return Unit.a;
    }

    public ErrorMessageNotifier(PkAudienceViewModel pkAudienceViewModel) {
        super(1);
        this.viewModel = pkAudienceViewModel;
    }
}
