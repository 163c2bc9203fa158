/*
 * Receives engine events for a live stream and passes them on to the activity. Most events are
 * wrapped in small Runnable classes posted through runOnUiThread, so their view work runs on the
 * UI thread. The one exception is a user going offline, which calls the activity directly. Each
 * runnable holds this handler and reaches the activity through it.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

import io.agora.rtc.IRtcEngineEventHandlerEx;

public final class AgoraEventHandler extends IRtcEngineEventHandlerEx {
    public final LiveStreamActivity activity;

    public AgoraEventHandler(LiveStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        // Only relay states 1 and 3 change the layout: 1 posts the PK layout and 3 posts the
        // single layout. Every other state returns without doing anything.
        if (state != 1) {
            if (state != 3) {
                return;
            }
            activity.runOnUiThread(new SingleLayoutRunnable(this));
        } else {
            activity.runOnUiThread(new PkLayoutRunnable(this));
        }
    }

    @Override
    public void onJoinChannelSuccess(String str, int i, int i2) {
        super.onJoinChannelSuccess(str, i, i2);
        activity.runOnUiThread(new JoinChannelRunnable(this));
    }

    @Override
    public void onFirstRemoteAudioDecoded(int i, int i2) {
        super.onFirstRemoteAudioDecoded(i, i2);
        activity.runOnUiThread(new FirstRemoteAudioRunnable(this, i));
    }

    @Override
    public void onFirstRemoteVideoDecoded(int i, int i2, int i3, int i4) {
        // Unlike the neighbouring overrides, this one does not call super, and it passes only the
        // uid on.
        activity.runOnUiThread(new FirstRemoteVideoRunnable(this, i));
    }

    @Override
    public void onUserOffline(int i, int i2) {
        super.onUserOffline(i, i2);
        // This runs on the callback's own thread, not through runOnUiThread.
        activity.updateVideoLink();
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        activity.runOnUiThread(new NetworkCheckRunnable(this));
    }
}
