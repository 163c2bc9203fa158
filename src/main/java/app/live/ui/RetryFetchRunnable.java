/*
 * Closes the progress dialog of a LiveStreamFragment through its dismissProgress. It does this
 * only while the host activity exists and is not finishing, following the same steps as
 * DismissProgressRunnable.
 */
package app.live.ui;

import android.app.Activity;

public final class RetryFetchRunnable implements Runnable {
    public final LiveStreamFragment fragment;

    public RetryFetchRunnable(LiveStreamFragment liveStreamFragment) {
        this.fragment = liveStreamFragment;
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
            // An exception triggers one more dismissProgress call; a second failure leaves run.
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
