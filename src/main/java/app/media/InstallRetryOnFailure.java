/*
 * Retry action for the dialog shown by ApkDownloadRetryCallback: it calls downloadOnce again with
 * that callback's screen, URL and listener.
 */
package app.media;

import app.ui.callback.RetryCallback;

import static app.media.DownloadHelper.downloadOnce;

public class InstallRetryOnFailure implements RetryCallback {
    public final ApkDownloadRetryCallback source;

    public InstallRetryOnFailure(final ApkDownloadRetryCallback source) {
        this.source = source;
    }

    @Override
    public void onRetry() {
        downloadOnce(source.downloader, source.url, source.errorLogger);
    }
}
