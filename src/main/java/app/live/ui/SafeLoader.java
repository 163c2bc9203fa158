/*
 * Runnable that calls LiveListFragment.showProgress with the stored key and refresh flag, only
 * while the fragment has an activity that is not finishing.
 */
package app.live.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class SafeLoader implements Runnable {
    public final LiveListFragment this$0;
    public final String $key;
    public final boolean $refresh;

    public SafeLoader(LiveListFragment liveListFragment, String str, boolean z) {
        this.this$0 = liveListFragment;
        this.$key = str;
        this.$refresh = z;
    }

    @Override
    public final void run() {
        // A fragment without an activity does nothing.
        if (this.this$0.getActivity() != null) {
            Activity activity = this.this$0.getActivity();
            Boolean bool = null;
            if (activity != null) {
                bool = Boolean.valueOf(activity.isFinishing());
            }
            // Skip when the host activity is finishing; on failure the call is attempted once more.
            if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                try {
                    LiveListFragment.showProgress(this.this$0, this.$key, this.$refresh);
                } catch (Exception e) {
                    // fillInStackTrace only refreshes the trace; the first exception is otherwise
                    // dropped, and one from the second call reaches the caller of run.
                    e.fillInStackTrace();
                    LiveListFragment.showProgress(this.this$0, this.$key, this.$refresh);
                }
            }
        }
    }
}
