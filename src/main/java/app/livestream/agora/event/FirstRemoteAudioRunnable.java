/*
 * Posted to the UI thread when a remote user's first audio is decoded. It shows that uid's link
 * view with the video flag set to false.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

public final class FirstRemoteAudioRunnable implements Runnable {
    public final int uid;

    public final AgoraEventHandler handler;

    public FirstRemoteAudioRunnable(AgoraEventHandler handler, int i) {
        this.handler = handler;
        this.uid = i;
    }

    @Override
    public final void run() {
        handler.activity.showVideoLink(uid, false);
    }
}
