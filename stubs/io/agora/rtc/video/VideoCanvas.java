/*
 * Stand-in for io.agora.rtc.video.VideoCanvas of the Agora RTC SDK (native device code that cannot
 * run here): binds a plain view to the uid whose video it would show.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
