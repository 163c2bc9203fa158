package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.CreateChannelCover;

import i2.o.s;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Passes the channel cover to liveData. The connection status and progress bar are left unchanged.
 */
public final class ChannelCoverListener extends Lambda implements Function1 {
    public final s liveData;

    @Override
    public Object invoke(Object obj) {
        CreateChannelCover createChannelCover = (CreateChannelCover) obj;
        Intrinsics.e(createChannelCover, "it");
        this.liveData.g(createChannelCover);
        return Unit.a;
    }

    public ChannelCoverListener(s liveData) {
        super(1);
        this.liveData = liveData;
    }
}
