/*
 * Applies one websocket room update to the MessageFragment on the UI thread, handling each
 * optional part of the payload on its own. A view count and a point total are stored on the
 * fragment and shown in their text views. A member list rebuilds the horizontal member strip. A
 * broadcaster, or a non-empty PK list, is forwarded as an event bus message. Last, an
 * UPDATED_ROOM_INFO event is always posted with fans, followers and the fragment's current totals,
 * and absent fields leave the earlier values in place.
 */
package app.chat.message;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.websocket.receive.Member;
import com.dravavel.whalelivestream.network.websocket.receive.WsChannelReceived;
import com.dravavel.whalelivestream.network.websocket.receive.WsData;
import com.whalemediamy.whalelive.livestream.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

import app.event.EventMessage;
import app.input.listener.MemberListAdapter;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RoomInfoUpdater implements Runnable {
    /**
     * The whole payload. getData() is read again at every step, each time with its own null check.
     */
    public final WsChannelReceived $receivedData;
    /**
     * Reaches the fragment through the listener that created this runnable.
     */
    public final RoomEventListener owner;

    public RoomInfoUpdater(RoomEventListener roomEventListener, WsChannelReceived wsChannelReceived) {
        this.owner = roomEventListener;
        this.$receivedData = wsChannelReceived;
    }

    @Override
    public final void run() {
        WsData viewData = this.$receivedData.getData();
        Integer num = null;
        if (viewData != null) {
            num = viewData.getView();
        }
        // Only a view count that is present overwrites accumulateView. Otherwise the last stored
        // count is kept and is still sent in the room-info event below.
        if (num != null) {
            this.owner.fragment.accumulateView = this.$receivedData.getData().getView();
            TextView textView = (TextView) this.owner.fragment._$_findCachedViewById(R.id.totalView);
            if (textView != null) {
                MessageFragment messageFragment = this.owner.fragment;
                // The count is shortened by AppUtils.formatCompactInt and then placed into the
                // param_views string resource.
                textView.setText(messageFragment.getString(com.whalemediamy.whalelive.R.string.param_views, AppUtils.formatCompactInt(messageFragment.accumulateView)));
            }
        }
        WsData pointData = this.$receivedData.getData();
        if ((pointData != null ? pointData.getPoint() : null) != null) {
            // totalPoint is stored even when the popularity text view is absent, because the final
            // event reads it.
            this.owner.fragment.totalPoint = this.$receivedData.getData().getPoint();
            TextView textView2 = (TextView) this.owner.fragment._$_findCachedViewById(R.id.popularBtn);
            if (textView2 != null) {
                // A null total is shown as 0.
                double d = 0.0d;
                Double d2 = this.owner.fragment.totalPoint;
                if (d2 != null) {
                    d = d2.doubleValue();
                }
                // two decimals, rounding half up
                BigDecimal scale = new BigDecimal(d).setScale(2, 4);
                double doubleValue = scale.doubleValue();
                // For 12345.678 the rounding gives 12345.68 and the pattern prints 12,345.68. For
                // 1234.5 it prints 1,234.5, because # digits drop trailing zeros.
                String format = new DecimalFormat("#,###.##").format(doubleValue);
                Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"#,###.##\").format(decimal)");
                textView2.setText(format);
            }
        }
        WsData memberData = this.$receivedData.getData();
        if ((memberData != null ? memberData.getMemberList() : null) != null) {
            MessageFragment messageFragment2 = this.owner.fragment;
            ArrayList<Member> memberList = this.$receivedData.getData().getMemberList();
            Intrinsics.checkNotNull(memberList);
            int i = MessageFragment.DEFAULT_INDEX;
            // The member strip is rebuilt only while its RecyclerView exists. Otherwise the list
            // is ignored.
            if (((RecyclerView) messageFragment2._$_findCachedViewById(R.id.userRecyclerView)) != null) {
                // Every update creates a new adapter that replaces the old one, so the strip shows
                // just the latest list and never adds to the previous one. Taps on a member go to
                // MemberSelectListener.
                messageFragment2.chatAdapter = new MemberListAdapter(new MemberSelectListener(messageFragment2));
                ArrayList arrayList = messageFragment2.chatAdapter.items;
                // If the new adapter has no items list, nothing is added and the adapter is
                // attached empty.
                if (arrayList != null) {
                    arrayList.addAll(memberList);
                }
                RecyclerView recyclerView = (RecyclerView) messageFragment2._$_findCachedViewById(R.id.userRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "userRecyclerView");
                recyclerView.setAdapter(messageFragment2.chatAdapter);
                RecyclerView recyclerView2 = (RecyclerView) messageFragment2._$_findCachedViewById(R.id.userRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "userRecyclerView");
                messageFragment2.getContext();
                // horizontal, not reversed
                recyclerView2.setLayoutManager(new LinearLayoutManager(messageFragment2.getContext(), 0, false));
            }
        }
        WsData broadCasterData = this.$receivedData.getData();
        if ((broadCasterData != null ? broadCasterData.getBroadCaster() : null) != null) {
            // A broadcaster entry is forwarded under AGORA_LINK with the broadcaster as
            // INTENT_OBJECT. This runnable does nothing else with it.
            EventBusAction eventBusAction = EventBusAction.AGORA_LINK;
            Intent putExtra = new Intent().putExtra("INTENT_OBJECT", this.$receivedData.getData().getBroadCaster());
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent().putExtra(\n     \u2026                        )");
            AppUtils.postEvent(new EventMessage(eventBusAction, putExtra));
        }
        WsData pkData = this.$receivedData.getData();
        Collection collection = pkData != null ? pkData.getPkModelData() : null;
        // An empty PK list counts as missing and posts nothing.
        if (collection != null && !collection.isEmpty()) {
            EventBusAction eventBusAction2 = EventBusAction.UPDATE_PK_INFO;
            Intent putExtra2 = new Intent().putExtra("INTENT_OBJECT", this.$receivedData.getData().getPkModelData());
            Intrinsics.checkNotNullExpressionValue(putExtra2, "Intent().putExtra(\n     \u2026                        )");
            AppUtils.postEvent(new EventMessage(eventBusAction2, putExtra2));
        }
        // This intent is built and posted on every run, even when the payload carries no data at
        // all.
        Intent intent = new Intent();
        WsData fansData = this.$receivedData.getData();
        if ((fansData != null ? fansData.getFans() : null) != null) {
            // The fans and follower extras are added only when present, so receivers must handle
            // them being absent.
            intent.putExtra("INTENT_NEW_FANS", this.$receivedData.getData().getFans());
        }
        WsData followerData = this.$receivedData.getData();
        if ((followerData != null ? followerData.getFollower() : null) != null) {
            intent.putExtra("INTENT_NEW_FOLLOWER", this.$receivedData.getData().getFollower());
        }
        // These values come from the fragment's fields, not from the payload, so they hold what
        // was stored above or by an earlier update. That is why this step runs last.
        intent.putExtra("INTENT_MAX_COUNT", this.owner.fragment.accumulateView);
        intent.putExtra("INTENT_HOST_RECEIVED_POINT", this.owner.fragment.totalPoint);
        EventBusAction eventBusAction3 = EventBusAction.UPDATED_ROOM_INFO;
        AppUtils.postEvent(new EventMessage(eventBusAction3, intent));
    }
}
