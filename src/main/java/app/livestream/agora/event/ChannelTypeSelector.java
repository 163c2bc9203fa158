package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.ChannelTypeCategory;

import java.util.ArrayList;

public final class ChannelTypeSelector extends p2.r.c.j implements p2.r.b.l<Integer, p2.l> {
    public final LiveStreamActivity activity;
    public final ArrayList channelTypes;

    public ChannelTypeSelector(LiveStreamActivity liveStreamActivity, ArrayList arrayList) {
        super(1);
        this.activity = liveStreamActivity;
        this.channelTypes = arrayList;
    }

    /**
     * The index must lie within channelTypes, or get throws. A null Integer fails on unboxing
     * before the list is read.
     */
    @Override
    public final p2.l invoke(Integer num) {
        int intValue = num.intValue();
        this.activity.selectedChannelType = (ChannelTypeCategory) this.channelTypes.get(intValue);
        return p2.l.a;
    }
}
