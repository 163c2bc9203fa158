/*
 * Reacts to the result of creating a live channel. A usable cover is stored on the live stream
 * activity, its live settings are copied onto the stored channel, and the host joins the RTC
 * channel with the cover's token, channel name and user id. On a successful join a web socket is
 * opened for the channel and the start-live form is hidden. A null cover, a missing or blank
 * channel id, a missing RTC engine or a failed join all end in the activity's cancelLive, and the
 * last two show an error message first.
 */
package app.livestream.agora.event;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.dravavel.whalelivestream.network.websocket.WebSocket;
import com.whalemediamy.whalelive.livestream.R;

import app.beauty.agora.LocalVideoHelper;
import app.state.AppState;
import io.agora.rtc.RtcEngine;

public final class ChannelCoverObserver<T> implements androidx.lifecycle.Observer<CreateChannelCover> {
    public final LiveStreamActivity activity;

    public ChannelCoverObserver(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onChanged(CreateChannelCover createChannelCover) {
        CreateChannelCover cover = createChannelCover;
        if (cover != null) {
            Channel liveStream = cover.getLiveStream();
            String channelId = liveStream != null ? liveStream.getChannelId() : null;
            // The whole setup needs a non-blank channel id. For example, an id of "   " fails
            // isBlank and skips straight to cancelLive at the end of the method.
            if (channelId != null && !kotlin.text.StringsKt.isBlank(channelId)) {
                this.activity.liveInfoModel = new VJLiveInfoModel();
                Channel liveStream2 = cover.getLiveStream();
                // The channel id is also published in the shared static AppState label, so other
                // code reading it sees the channel now being set up.
                AppState.label = liveStream2 != null ? liveStream2.getChannelId() : null;
                // The cover must be stored first, because every copy step below reads its target
                // back through activity.channelCover, which is now this same cover.
                this.activity.channelCover = cover;
                Channel liveStream3 = cover.getLiveStream();
                if (liveStream3 != null) {
                    // The level URL comes from the top level of the cover and is pushed down into
                    // its live stream object.
                    liveStream3.setLevelUrl(cover.getLevelUrl());
                }
                // Copy the cover's live settings onto the stored channel
                CreateChannelCover current = this.activity.channelCover;
                Channel currentStream;
                if (!(current == null || (currentStream = current.getLiveStream()) == null)) {
                    currentStream.setDefaultEntryMessage(cover.getEntryMsg());
                }
                current = this.activity.channelCover;
                if (!(current == null || (currentStream = current.getLiveStream()) == null)) {
                    currentStream.setDefaultEntryMsgCode(cover.getEntryMsgCode());
                }
                current = this.activity.channelCover;
                if (!(current == null || (currentStream = current.getLiveStream()) == null)) {
                    currentStream.setSpamDuration(cover.getSpamDuration());
                }
                current = this.activity.channelCover;
                if (!(current == null || (currentStream = current.getLiveStream()) == null)) {
                    currentStream.setTopUpMsg(cover.getTopUpMsg());
                }
                current = this.activity.channelCover;
                if (!(current == null || (currentStream = current.getLiveStream()) == null)) {
                    currentStream.setHasGarneRo(cover.getHasGarneRo());
                }
                current = this.activity.channelCover;
                if (!(current == null || (currentStream = current.getLiveStream()) == null)) {
                    currentStream.setShowLeaderboard(cover.getShowLeaderboard());
                }
                this.activity.liveInfoModel = new VJLiveInfoModel();
                String socketChannelId = null;
                current = this.activity.channelCover;
                String agoraToken = (current == null || (currentStream = current.getLiveStream()) == null) ? null : currentStream.getAgoraToken();
                current = this.activity.channelCover;
                Integer userAgoraUid;
                // A missing user RTC id falls back to 0, which tells the RTC engine to assign a
                // uid itself.
                int uid = (current == null || (currentStream = current.getLiveStream()) == null || (userAgoraUid = currentStream.getUserAgoraUid()) == null) ? 0 : userAgoraUid.intValue();
                current = this.activity.channelCover;
                String channelName = (current == null || (currentStream = current.getLiveStream()) == null) ? null : currentStream.getChannelName();
                RtcEngine rtcEngine = LocalVideoHelper.rtcEngine;
                // joinChannel returns 0 on success and a negative code otherwise, and an empty
                // string is passed as the optional info argument. If the static engine has not
                // been created, result stays null and the join counts as failed.
                Integer result = rtcEngine != null ? Integer.valueOf(rtcEngine.joinChannel(agoraToken, channelName, "", uid)) : null;
                if (result != null && result.intValue() == 0) {
                    current = this.activity.channelCover;
                    if (!(current == null || (currentStream = current.getLiveStream()) == null)) {
                        socketChannelId = currentStream.getChannelId();
                    }
                    // The socket is created only after a successful join and is keyed by the
                    // stream's channel id.
                    WebSocket.Companion.create("default", socketChannelId);
                    ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(R.id.startLiveLayout);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "startLiveLayout");
                    // 8 is View.GONE, so the start-live form disappears once the channel is
                    // joined.
                    constraintLayout.setVisibility(8);
                    // Returning here is the only way to skip the cancelLive call at the end of the
                    // method.
                    return;
                }
                // After the error message, control falls out of both if blocks and reaches
                // cancelLive as well.
                this.activity.showMessage(com.whalemediamy.whalelive.R.string.multi_usage_error);
            }
        }
        this.activity.cancelLive();
    }
}
