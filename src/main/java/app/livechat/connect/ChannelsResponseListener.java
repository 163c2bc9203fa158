package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.ChannelsResponse;

import i2.o.s;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Passes the channels response to liveData. The connection status and progress bar are left
 * unchanged.
 */
public final class ChannelsResponseListener extends Lambda implements Function1 {
    public final s liveData;

    @Override
    public Object invoke(Object obj) {
        ChannelsResponse channelsResponse = (ChannelsResponse) obj;
        Intrinsics.e(channelsResponse, "it");
        this.liveData.g(channelsResponse);
        return Unit.a;
    }

    public ChannelsResponseListener(s liveData) {
        super(1);
        this.liveData = liveData;
    }
}
