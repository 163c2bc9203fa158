/*
 * Agora engine event handler for a live player. Each callback reaches the LivePlayerFragment only
 * through its activity's runOnUiThread, posting a small runnable that carries this handler and,
 * where relevant, the remote uid. A callback does nothing when the fragment has no activity, so
 * events that arrive after detach are dropped. Lost connection, first decoded audio, first decoded
 * video and user offline post NetworkCheckRunnable, VjConnectRunnable, VjViewRunnable and
 * HideVideoLinkRunnable, in that order.
 */
package app.gift.sheet;

import android.app.Activity;

import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus;

import io.agora.rtc.IRtcEngineEventHandlerEx;

public final class AgoraEventHandler extends IRtcEngineEventHandlerEx {

    public final LivePlayerFragment player;

    public AgoraEventHandler(LivePlayerFragment player) {
        this.player = player;
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        LiveStreamPlayerStatus status = player.playerStatus;
        // A lost connection is not reported when playback has already ended, failed or hit a
        // private room.
        if (status != LiveStreamPlayerStatus.LIVE_END && status != LiveStreamPlayerStatus.ERROR
                && status != LiveStreamPlayerStatus.PRIVATE_ROOM) {
            Activity activity = player.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new NetworkCheckRunnable(this));
            }
        }
    }

    @Override
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
        super.onFirstRemoteAudioDecoded(uid, elapsed);
        Activity activity = player.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new VjConnectRunnable(this, uid));
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Unlike the other callbacks, this one does not call super, and any exception thrown while
        // posting is ignored.
        try {
            Activity activity = player.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new VjViewRunnable(this, uid));
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Activity activity = player.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new HideVideoLinkRunnable(this));
        }
    }

}
