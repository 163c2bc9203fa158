/*
 * A Kotlin one-argument callback that records the channel type category the user picked, by index
 * into the captured list, on the live stream activity.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.ChannelTypeCategory;

import java.util.ArrayList;

public final class ChannelTypeSelector extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final LiveStreamActivity activity;
    public final ArrayList channelTypes;

    public ChannelTypeSelector(LiveStreamActivity liveStreamActivity, ArrayList arrayList) {
        super(1);
        this.activity = liveStreamActivity;
        this.channelTypes = arrayList;
    }

    @Override
    public final kotlin.Unit invoke(Integer num) {
        // The index must lie inside channelTypes. A value outside 0 to size minus one makes get
        // throw, and a null argument fails when it is unboxed.
        int intValue = num.intValue();
        this.activity.channelTypeCategory = (ChannelTypeCategory) this.channelTypes.get(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
