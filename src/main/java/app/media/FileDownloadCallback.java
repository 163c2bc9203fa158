/*
 * Receives Ion's completion for downloadFile and reports it to the listener, but only while the
 * screen reference is non-null; with a null screen the outcome is dropped.
 */
package app.media;

import android.app.Activity;

import app.live.ui.DialogHelper;
import app.ui.callback.DownloadListener;

import java.io.File;

public class FileDownloadCallback implements com.koushikdutta.async.future.FutureCallback {
    public final DialogHelper activity;
    public final DownloadListener reporter;
    public final String url;

    @Override
    public void onCompleted(Exception e, Object result) {
        File file = (File) result;
        Activity host = this.activity;
        if (host != null) {
            // On failure, onError runs on whatever thread Ion calls back on. A retry dialog then
            // follows, and its action wraps this callback in InstallRetryFromTask.
            if (e != null) {
                reporter.onError(new Throwable(e.getMessage()));
                DialogHelper.showRetryDialog(this.activity, true, new InstallRetryFromTask(this), null, 4, null);
            } else {
                // Success is posted to the UI thread together with the written File.
                host.runOnUiThread(() -> reporter.onSuccess(file));
            }
        }
    }

    public FileDownloadCallback(DialogHelper activity, DownloadListener reporter, String url) {
        this.activity = activity;
        this.reporter = reporter;
        this.url = url;
    }
}
