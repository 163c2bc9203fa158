package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import app.ui.callback.RetryCallback;

public final class ActivityCallbackImpl implements RetryCallback {
    public final ActivityHost host;

    public ActivityCallbackImpl(ActivityHost activityHost) {
        this.host = activityHost;
    }

    /**
     * Retry requests go straight to the activity held by the host.
     */
    @Override
    public void onRetry() {
        LiveStreamActivity activity = host.activity;
        activity.retry();
    }

}
