/*
 * Runs on the UI thread after a successful download. It passes the file to the listener and then
 * closes the progress dialog; if either step throws, it reports the error and shows a retry dialog
 * whose retry downloads the owner's URL again.
 */
package app.media;

import java.io.File;

import app.live.ui.DialogHelper;

public class ApkInstallRunnable implements Runnable {
    public final ApkDownloadRetryCallback owner;
    public final File apkFile;

    public ApkInstallRunnable(final ApkDownloadRetryCallback owner, final File apkFile) {
        this.owner = owner;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        try {
            owner.errorLogger.onSuccess(apkFile);
            owner.downloader.dismissProgressDialog();
        } catch (Exception e) {
            owner.errorLogger.onError(new Throwable(e.getMessage()));
            DialogHelper.showRetryDialog(owner.downloader, true, new InstallRetryFromJob(this), null, 4, null);
            e.printStackTrace();
        }
    }
}
