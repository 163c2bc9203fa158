/*
 * Kotlin one-argument lambda that leaves the stream screen. If the activity is flagged as a
 * multiple login, the whole app logs out; otherwise only this activity finishes. The argument is
 * ignored and Unit is returned.
 */
package app.livestream.agora.event;

import android.view.View;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackPressHandler extends Lambda implements Function1 {
    public final LiveStreamActivity activity;

    public BackPressHandler(LiveStreamActivity activity) {
        // The value 1 gives the arity that Function1 expects.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        LiveStreamActivity liveStreamActivity = activity;
        if (liveStreamActivity.isMultipleLogin) {
            MyApplication.getInstance().logout(true);
        } else {
            liveStreamActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
