/*
 * Moves the shared progress dialog to one percentage, and does nothing once the dialog has been
 * cleared.
 */
package app.media;

import static app.media.DownloadHelper.progressDialog;

public class ProgressUpdateTask implements Runnable {
    public final int progress;
    public ProgressUpdateTask(final DownloadProgressListener listener, final int progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
            progressDialog.setMax(100);
            progressDialog.show();
        }
    }
}
