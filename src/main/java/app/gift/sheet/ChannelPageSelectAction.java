/*
 * Handles a pick from the trending list. Given an item position, it finishes the hosting activity
 * and looks up the channel at that position in the owner fragment's trending adapter. It then
 * opens the live player screen with a one-item list that holds just that channel.
 */
package app.gift.sheet;

import android.app.Activity;
import android.content.Intent;

import com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity;
import com.dravavel.whalelivestream.network.response.Channel;

import java.util.ArrayList;

import l2.b.a.n.paging.PagedAdapter;

import kotlin.jvm.internal.Lambda;

public final class ChannelPageSelectAction extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public ChannelPageSelectAction(LivePlayerFragment.TrendingListener owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Integer position) {
        final int itemIndex = position.intValue();
        Activity player = owner.this$0.getActivity();
        if (player != null) {
            // The current activity is finished before the new player starts, so it does not stay
            // behind the new player.
            player.finish();
        }

        PagedAdapter trendingAdapter = owner.this$0.trendingAdapter;
        ArrayList list;
        Channel channel;
        // If the adapter or its item list is missing, the channel is null, yet it is still wrapped
        // in the list that is sent.
        if (trendingAdapter != null && (list = trendingAdapter.items) != null) {
            channel = (Channel) list.get(itemIndex);
        } else {
            channel = null;
        }

        Intent intent = new Intent(owner.this$0.getContext(), LivePlayerViewPagerActivity.class);
        intent.putExtra("INTENT_OBJECT_LIST", kotlin.collections.CollectionsKt.arrayListOf(new Channel[]{channel}));
        intent.putExtra("INTENT_INDEX", 0);
        owner.this$0.startActivity(intent);

        return kotlin.Unit.INSTANCE;
    }

    public final LivePlayerFragment.TrendingListener owner;
}
