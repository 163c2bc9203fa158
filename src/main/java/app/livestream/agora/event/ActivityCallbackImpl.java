/*
 * Retry callback tied to the live stream activity: each retry asks that same activity to fetch the
 * channel types again, so retrying reuses the activity's own loading path.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import app.ui.callback.RetryCallback;

public final class ActivityCallbackImpl implements RetryCallback {
    public final LiveStreamActivity host;

    public ActivityCallbackImpl(LiveStreamActivity activityHost) {
        this.host = activityHost;
    }

    @Override
    public void onRetry() {
        LiveStreamActivity activity = host;
        activity.fetchChannelTypes();
    }

}
