/*
 * Retry action for the dialog shown by ApkInstallRunnable: it runs downloadOnce again with the
 * screen, URL and listener of that runnable's owning callback.
 */
package app.media;

import app.ui.callback.RetryCallback;

import static app.media.DownloadHelper.downloadOnce;

public class InstallRetryFromJob implements RetryCallback {
    public final ApkInstallRunnable source;

    public InstallRetryFromJob(final ApkInstallRunnable source) {
        this.source = source;
    }

    @Override
    public void onRetry() {
        downloadOnce(source.owner.downloader, source.owner.url, source.owner.errorLogger);
    }
}
