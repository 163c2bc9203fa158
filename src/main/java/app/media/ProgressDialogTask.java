/*
 * Runs on the UI thread to put up the shared DownloadHelper progress dialog, a non-cancelable
 * horizontal bar from 0 to 100. ProgressUpdateTask moves the bar, and InstallApkRunnable closes
 * the dialog and clears the field.
 */
package app.media;

import android.app.Activity;
import android.app.ProgressDialog;

import com.whalemediamy.whalelive.R;

import static app.media.DownloadHelper.progressDialog;

public class ProgressDialogTask implements Runnable {

    public final Activity activity;

    public ProgressDialogTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A dialog that is no longer showing is simply replaced; a showing one is dismissed first
        // so it does not stay on screen behind the new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setTitle(activity.getString(R.string.dialog_title_downloading_apk));
        progressDialog.setProgress(0);
        // A max of 100 matches the percentage computed by DownloadProgressListener.
        progressDialog.setMax(100);
        progressDialog.show();
    }
}
