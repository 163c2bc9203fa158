/*
 * Retry action for the dialog shown by ApkRetryRunnable: it calls downloadOnce again with the
 * activity, URL and reporter of its FileDownloadCallback owner.
 */
package app.media;

import app.ui.callback.RetryCallback;

import static app.media.DownloadHelper.downloadOnce;

public class InstallRetryFromTaskB implements RetryCallback {
    public final ApkRetryRunnable source;

    public InstallRetryFromTaskB(final ApkRetryRunnable source) {
        this.source = source;
    }

    @Override
    public void onRetry() {
        downloadOnce(source.owner.activity, source.owner.url, source.owner.reporter);
    }
}
