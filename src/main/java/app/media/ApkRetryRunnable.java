/*
 * Works like ApkInstallRunnable but for a FileDownloadCallback owner. It hands the file to the
 * reporter and closes the activity's progress dialog; on any exception it reports the error and
 * offers a retry that downloads again through InstallRetryFromTaskB.
 */
package app.media;

import java.io.File;

import app.live.ui.DialogHelper;

public class ApkRetryRunnable implements Runnable {
    public final FileDownloadCallback owner;
    public final File apkFile;

    public ApkRetryRunnable(final FileDownloadCallback owner, final File apkFile) {
        this.owner = owner;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        try {
            owner.reporter.onSuccess(apkFile);
            owner.activity.dismissProgressDialog();
        } catch (Exception e) {
            owner.reporter.onError(new Throwable(e.getMessage()));
            DialogHelper.showRetryDialog(owner.activity, true, new InstallRetryFromTaskB(this), null, 4, null);
            e.printStackTrace();
        }
    }
}
