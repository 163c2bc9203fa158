/*
 * Handles the result of entering the chat room when a stream starts. A null result cancels the
 * live. Otherwise the room info is stored on the activity's live info model, the peak audience
 * figure is updated, the start time is stamped and the host service is started. The stream view
 * then begins showing messages with the channel, room and lucky draw data, and the progress dialog
 * is closed.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.service.LiveStreamHostService;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel;
import com.dravavel.whalelivestream.network.body.LuckyDrawModel;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.whalemediamy.whalelive.livestream.R;

import androidx.fragment.app.FragmentManager;

public final class ChatRoomEnterObserver<T> implements androidx.lifecycle.Observer<EnterChatRoomResultData> {
    public final LiveStreamActivity activity;

    public ChatRoomEnterObserver(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onChanged(EnterChatRoomResultData enterChatRoomResultData) {
        EnterChatRoomResultData resultData = enterChatRoomResultData;
        if (resultData == null) {
            this.activity.cancelLive();
        } else {
            VJLiveInfoModel liveInfo = this.activity.liveInfoModel;
            if (liveInfo != null) {
                liveInfo.setRoomInfo(resultData.getRoomInfo());
            }
            VJLiveInfoModel liveInfo2 = this.activity.liveInfoModel;
            ChatRoomInfo roomInfo;
            int audienceCount;
            if (liveInfo2 != null && (roomInfo = liveInfo2.getRoomInfo()) != null) {
                audienceCount = roomInfo.getOnlineUserCount();
            } else {
                audienceCount = 1;
            }
            // The audience is the room's online user count minus one. Without a model or room info
            // the count is 1, which gives 0. For example, 5 online users give an audience of 4.
            audienceCount--;
            VJLiveInfoModel liveInfo3 = this.activity.liveInfoModel;
            // Only a new peak is recorded. With a stored maximum of 3 and an audience of 4, both
            // the model's maximum and the host service's static viewCount become 4. An audience of
            // 3 or less leaves both alone. A null model is compared against 0.
            if (audienceCount > (liveInfo3 != null ? liveInfo3.getMaxAudienceCount() : 0)) {
                LiveStreamActivity liveStreamActivity = this.activity;
                VJLiveInfoModel liveInfo4 = liveStreamActivity.liveInfoModel;
                ChatRoomInfo roomInfo2;
                int maxAudienceCount;
                if (liveInfo4 != null && (roomInfo2 = liveInfo4.getRoomInfo()) != null) {
                    maxAudienceCount = roomInfo2.getOnlineUserCount();
                } else {
                    maxAudienceCount = 1;
                }
                // This repeats the same online-count-minus-one step, so the stored peak equals the
                // value that was just compared.
                maxAudienceCount--;
                VJLiveInfoModel liveInfo5 = liveStreamActivity.liveInfoModel;
                if (liveInfo5 != null) {
                    liveInfo5.setMaxAudienceCount(maxAudienceCount);
                }
                LiveStreamHostService.viewCount = maxAudienceCount;
            }
            VJLiveInfoModel liveInfo6 = this.activity.liveInfoModel;
            if (liveInfo6 != null) {
                // The start time is taken here, when the room has been entered, not when the
                // channel was created.
                liveInfo6.setStartTimeStamp(System.currentTimeMillis());
            }
            // Live from here on: the host service holds the stream and reports its end if the task
            // is removed.
            this.activity.startLiveService(false);
            AgoraLiveStreamViewV2 agoraView = (AgoraLiveStreamViewV2) this.activity.findCachedView(R.id.agoraView);
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            CreateChannelCover channelCover = this.activity.channelCover;
            CreateChannelCover luckyDrawCover;
            CreateChannelCover maxQtyCover;
            // The lucky draw model takes the cover's lucky draw item and maximum quantity. Each is
            // null when no cover is stored.
            agoraView.showMessages(fragmentManager, channelCover != null ? channelCover.getLiveStream() : null, resultData.getRoomInfo(), true,
                    new LuckyDrawModel((luckyDrawCover = this.activity.channelCover) != null ? luckyDrawCover.getLuckyDrawItem() : null,
                            (maxQtyCover = this.activity.channelCover) != null ? maxQtyCover.getMaxQty() : null));
            // The progress dialog is dismissed only on this non-null branch.
            this.activity.dismissProgressDialog();
        }
    }
}
