/*
 * Retry action tied to a FileDownloadCallback that calls downloadOnce again with the callback's
 * activity, URL and reporter.
 */
package app.media;

import app.ui.callback.RetryCallback;

import static app.media.DownloadHelper.downloadOnce;

public class InstallRetryFromTask implements RetryCallback {
    public final FileDownloadCallback source;

    public InstallRetryFromTask(final FileDownloadCallback source) {
        this.source = source;
    }

    @Override
    public void onRetry() {
        downloadOnce(source.activity, source.url, source.reporter);
    }
}
