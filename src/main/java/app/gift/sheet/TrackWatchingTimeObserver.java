/*
 * Handles the server reply to a watch-time tracking call for the live player, recording the action
 * on the fragment first. A null reply either ends playback with a track-time error, when the
 * action is START, or saves the reference number, channel id and start time to the offline table.
 * A non-null reply for the action at ordinal 1 restarts the local watch timestamp, stores the
 * returned reference number and calls controlPlayerService(false).
 */
package app.gift.sheet;

import com.dravavel.whalelivestream.enumtype.LiveStreamErrorCode;
import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus;
import com.dravavel.whalelivestream.enumtype.TrackWatchingTimeAction;
import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.TrackWatchingTimeCover;
import com.dravavel.whalelivestream.room.table.PlayerOfflineTableUtil;

/**
 * Live直播继续|停止监控直播Observer
 *
 * @property fragment live直播对象
 */
public final class TrackWatchingTimeObserver<T> implements androidx.lifecycle.Observer {

    public final LivePlayerFragment fragment;

    public final TrackWatchingTimeAction action;

    public final kotlin.jvm.internal.Ref.LongRef startTimeRef;

    @Override
    public void onChanged(Object obj) {
        TrackWatchingTimeCover cover = (TrackWatchingTimeCover) obj;
        long startTime = this.startTimeRef.element;

        // This is set before any branch, so the fragment reflects the latest action even when the
        // reply failed.
        fragment.watchingAction = this.action;
        if (obj == null) {
            TrackWatchingTimeAction currentAction = this.action;
            // A failed START leaves the room and reports ERROR_TRACK_TIME, and the offline save
            // below is skipped.
            if (currentAction == TrackWatchingTimeAction.START) {
                fragment.leaveRoom();
                fragment.setPlayerStatus(LiveStreamPlayerStatus.ERROR, LiveStreamErrorCode.ERROR_TRACK_TIME.getValue());
                return;
            }

            PlayerOfflineTableUtil util = PlayerOfflineTableUtil.INSTANCE;
            String refNo = fragment.refNo;
            Channel channel = fragment.channel;
            String channelId = channel != null ? channel.getChannelId() : null;

            // The start time is read from the shared LongRef when the reply arrives, not when the
            // observer was built.
            util.insertOrUpdate(refNo, channelId, this.startTimeRef.element);
        } else if (this.action.ordinal() == 1) {
            // 仅处理序号为1的动作
            fragment.watchStartTimestamp = System.currentTimeMillis();
            LivePlayerFragment target = fragment;
            // A missing refNo becomes an empty string, which replaces the fragment's previous one.
            // The ordinal check above depends on the enum's declaration order, so reordering
            // TrackWatchingTimeAction changes which action takes this branch.
            String newRefNo = cover.getRefNo();
            if (newRefNo == null) {
                newRefNo = "";
            }

            target.refNo = newRefNo;
            this.fragment.controlPlayerService(false);
        }
    }

    public TrackWatchingTimeObserver(LivePlayerFragment livePlayerFragment, TrackWatchingTimeBody trackWatchingTimeBody, kotlin.jvm.internal.Ref.LongRef longRef, TrackWatchingTimeAction trackWatchingTimeAction) {
        this.fragment = livePlayerFragment;
        this.startTimeRef = longRef;
        this.action = trackWatchingTimeAction;
    }

}
