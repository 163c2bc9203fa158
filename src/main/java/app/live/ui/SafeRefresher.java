package app.live.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that dismisses the list's progress only while getActivity() returns an activity that is
 * not finishing.
 */
public final class SafeRefresher implements Runnable {
    public final LiveListFragment this$0;

    public SafeRefresher(LiveListFragment liveListFragment) {
        this.this$0 = liveListFragment;
    }

    @Override
    public final void run() {
        if (this.this$0.getActivity() != null) {
            Activity activity = this.this$0.getActivity();
            Boolean bool = null;
            if (activity != null) {
                bool = Boolean.valueOf(activity.isFinishing());
            }
            // Skip when the host activity is finishing; on failure the call is attempted once more.
            if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                try {
                    this.this$0.dismissProgress();
                } catch (Exception e) {
                    // The first exception is dropped after fillInStackTrace. The retry is not
                    // inside a try, so a second failure leaves run.
                    e.fillInStackTrace();
                    this.this$0.dismissProgress();
                }
            }
        }
    }
}
