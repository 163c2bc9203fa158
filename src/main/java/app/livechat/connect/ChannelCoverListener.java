/*
 * One-argument Kotlin function that forwards each CreateChannelCover it receives into the
 * MutableLiveData given at construction. It posts no progress or connection status.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.CreateChannelCover;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelCoverListener extends Lambda implements Function1 {
    public final MutableLiveData liveData;

    @Override
    public Object invoke(Object obj) {
        CreateChannelCover createChannelCover = (CreateChannelCover) obj;
        Intrinsics.checkNotNullParameter(createChannelCover, "it");
        // postValue may be called off the main thread. Values posted before the main thread runs
        // collapse to the last one.
        this.liveData.postValue(createChannelCover);
        return Unit.INSTANCE;
    }

    public ChannelCoverListener(MutableLiveData liveData) {
        super(1);
        this.liveData = liveData;
    }
}
