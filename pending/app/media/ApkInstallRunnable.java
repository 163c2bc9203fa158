package app.media;

import java.io.File;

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
            owner.downloader.showLoading(false);
        } catch (Exception e) {
            owner.errorLogger.onError(new Throwable(e.getMessage()));
            owner.downloader.showRetryDialog(true, new InstallRetryFromJob(this), false);
            e.printStackTrace();
        }
    }
}
