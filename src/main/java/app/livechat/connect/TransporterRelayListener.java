package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

import i2.o.s;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Success handler. It sets the progress bar status to dismissed first and then hands the
 * transporter to liveData, so the bar status changes before any data arrives.
 */
public final class TransporterRelayListener extends Lambda implements Function1 {
    public final PkAudienceViewModel viewModel;
    public final s liveData;

    @Override
    public Object invoke(Object obj) {
        Transporter transporter = (Transporter) obj;
        Intrinsics.e(transporter, "it");
        this.viewModel.connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        this.liveData.g(transporter);
        return Unit.a;
    }

    public TransporterRelayListener(PkAudienceViewModel pkAudienceViewModel, s liveData) {
        super(1);
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
