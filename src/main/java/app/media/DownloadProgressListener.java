package app.media;

import android.app.Activity;

import l2.n.b.z;

public class DownloadProgressListener implements z {
    public final String url;
    public final Activity activity;

    public DownloadProgressListener(final String url, final Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    public void a(long downloaded, long total) {
        final int progress = (int)((downloaded * 100) / total);
        activity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }
}
