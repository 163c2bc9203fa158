/*
 * Runnable that LiveStreamFragment posts for connection-status ordinal 4. It shows the fragment's
 * progress dialog only while an activity is attached and not finishing.
 */
package app.live.ui;

import android.app.Activity;

public final class ShowProgressTask implements Runnable {
   public final LiveStreamFragment fragment;
   public final String message;
   public final boolean cancelable;

   public ShowProgressTask(LiveStreamFragment fragment, String message, boolean cancelable) {
      this.fragment = fragment;
      this.message = message;
      this.cancelable = cancelable;
   }

   public final void run() {
      if (this.fragment.getActivity() != null) {
         Activity activity = this.fragment.getActivity();
         if (activity == null || !activity.isFinishing()) {
            try {
               LiveStreamFragment.showProgress(this.fragment, this.message, this.cancelable);
            } catch (Exception e) {
               e.fillInStackTrace();
               LiveStreamFragment.showProgress(this.fragment, this.message, this.cancelable);
            }
         }
      }

   }
}
