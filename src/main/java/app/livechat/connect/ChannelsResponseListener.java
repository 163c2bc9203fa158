/*
 * One-argument Kotlin function that forwards each ChannelsResponse into the MutableLiveData given
 * at construction. No connection status is posted.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.ChannelsResponse;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelsResponseListener extends Lambda implements Function1 {
    public final MutableLiveData liveData;

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a ChannelsResponse fails this cast, and a null one fails the
        // check that follows.
        ChannelsResponse channelsResponse = (ChannelsResponse) obj;
        Intrinsics.checkNotNullParameter(channelsResponse, "it");
        this.liveData.postValue(channelsResponse);
        return Unit.INSTANCE;
    }

    public ChannelsResponseListener(MutableLiveData liveData) {
        super(1);
        this.liveData = liveData;
    }
}
