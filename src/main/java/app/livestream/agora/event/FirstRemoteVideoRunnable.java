/*
 * Posted to the UI thread when a remote user's first video frame is decoded. It shows that uid's
 * link view with the video flag set to true.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

public final class FirstRemoteVideoRunnable implements Runnable {
    public final int uid;

    public final AgoraEventHandler handler;

    public FirstRemoteVideoRunnable(AgoraEventHandler handler, int i) {
        this.handler = handler;
        this.uid = i;
    }

    @Override
    public final void run() {
        this.handler.activity.showVideoLink(this.uid, true);
    }


}
