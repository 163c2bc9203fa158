/*
 * LoadingFragment.showMessage posts this to open the shared progress dialog with the given text
 * and cancelability on the main thread. It is skipped when the fragment is detached or its
 * activity is finishing.
 */
package app.live.ui;

import android.app.Activity;

public final class ShowMessageRunnable implements Runnable {
    public final String message;
    public final boolean cancelable;
    public final LoadingFragment fragment;

    public ShowMessageRunnable(LoadingFragment loadingFragment, String message, boolean z) {
        this.fragment = loadingFragment;
        this.message = message;
        this.cancelable = z;
    }

    @Override
    public final void run() {
        boolean z;
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                z = activity.isFinishing();
            } else {
                z = false;
            }
            boolean finishing = z;
            // After an exception showProgress is called once more; a second failure escapes run.
            if (!finishing) {
                try {
                    LoadingFragment.showProgress(fragment, message, cancelable);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    LoadingFragment.showProgress(fragment, message, cancelable);
                }
            }
        }
    }
}
