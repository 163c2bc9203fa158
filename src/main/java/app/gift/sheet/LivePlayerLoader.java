package app.gift.sheet;

import android.os.CountDownTimer;

/**
 * The connect delay of a LivePlayerFragment: 500 ms in total with a 1000 ms interval, so onTick
 * is never reached and onFinish runs once, about 500 ms after start. The fragment whose page
 * connects when it ends is kept as this$0, so the observers the connect starts can reach it.
 */
public abstract class LivePlayerLoader extends CountDownTimer {
    public final LivePlayerFragment this$0;

    public LivePlayerLoader(LivePlayerFragment fragment) {
        super(500L, 1000L);
        this.this$0 = fragment;
    }
}
