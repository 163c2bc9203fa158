/*
 * Finishes a download that offers a retry. With no DialogHelper screen it does nothing. On an
 * error it reports to the listener and shows a retry dialog that restarts the same URL through
 * InstallRetryOnFailure. On success it posts ApkInstallRunnable to the UI thread.
 */
package app.media;

import android.app.Activity;

import java.io.File;

import app.ui.callback.DownloadListener;
import app.live.ui.DialogHelper;

public class ApkDownloadRetryCallback implements com.koushikdutta.async.future.FutureCallback {
    public final DialogHelper downloader;
    public final DownloadListener errorLogger;
    public final String url;

    public ApkDownloadRetryCallback(DialogHelper downloader, DownloadListener errorLogger, String url) {
        this.downloader = downloader;
        this.errorLogger = errorLogger;
        this.url = url;
    }

    @Override
    public void onCompleted(Exception e, Object response) {
        File apkFile = (File) response;

        // DialogHelper is assigned to an Activity here, so this null check covers the screen that
        // runs and shows everything below.
        Activity activity = downloader;
        if(activity != null) {
            if(e != null) {
                errorLogger.onError(new Throwable(e.getMessage()));
                DialogHelper.showRetryDialog(downloader, true, new InstallRetryOnFailure(this), null, 4, null);
            } else {
                activity.runOnUiThread(new ApkInstallRunnable(this, apkFile));
            }
        }
    }
}
