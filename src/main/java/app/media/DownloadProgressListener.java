/*
 * Ion progress callback that turns bytes received into a whole percentage and posts it to the UI
 * thread as a ProgressUpdateTask.
 */
package app.media;

import android.app.Activity;

import com.koushikdutta.ion.ProgressCallback;

public class DownloadProgressListener implements ProgressCallback {
    public final String url;
    public final Activity activity;

    public DownloadProgressListener(final String url, final Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    public void onProgress(long downloaded, long total) {
        // Integer division truncates, so 999 of 1024 bytes gives 97. A total of 0 makes the long
        // division throw ArithmeticException.
        final int progress = (int)((downloaded * 100) / total);
        activity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }
}
