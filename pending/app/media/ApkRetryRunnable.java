package app.media;

import java.io.File;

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
            owner.activity.showLoading(false);
        } catch (Exception e) {
            owner.reporter.onError(new Throwable(e.getMessage()));
            owner.activity.showRetryDialog(true, new InstallRetryFromTaskB(this), false);
            e.printStackTrace();
        }
    }
}
