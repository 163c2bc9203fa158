/*
 * Posted to the main looper by LoadingFragment for connection status ordinal 5. It closes the
 * fragment's progress dialog, but only while the host activity exists and is not finishing.
 */
package app.live.ui;

import android.app.Activity;

public final class DismissProgressRunnable implements Runnable {
    public final LoadingFragment fragment;

    public DismissProgressRunnable(LoadingFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public final void run() {
        boolean z;
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                z = activity.isFinishing();
            } else {
                z = false;
            }
            boolean finishing = z;
            // If dismissProgress throws, it is called once more; a second exception escapes run.
            if (!finishing) {
                try {
                    fragment.dismissProgress();
                } catch (Exception e) {
                    e.fillInStackTrace();
                    fragment.dismissProgress();
                }
            }
        }
    }
}
