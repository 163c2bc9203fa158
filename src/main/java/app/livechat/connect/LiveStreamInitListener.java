package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.LiveStreamInitCover;

import i2.o.s;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Success handler. Unlike the transporter handlers, it reports SUCCESS rather than only dismissing
 * the progress bar, and it then publishes the cover to liveData.
 */
public final class LiveStreamInitListener extends Lambda implements Function1 {
    public final PkAudienceViewModel viewModel;
    public final s liveData;

    @Override
    public Object invoke(Object obj) {
        LiveStreamInitCover liveStreamInitCover = (LiveStreamInitCover) obj;
        Intrinsics.e(liveStreamInitCover, "it");
        this.viewModel.connectionStatus.g(ConnectionStatus.SUCCESS);
        this.liveData.g(liveStreamInitCover);
        return Unit.a;
    }

    public LiveStreamInitListener(PkAudienceViewModel pkAudienceViewModel, s liveData) {
        super(1);
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
