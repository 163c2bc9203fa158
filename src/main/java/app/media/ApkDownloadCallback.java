/*
 * Handles the end of an APK download. It clears the shared DownloadHelper.downloading flag, then
 * on success uses chmod to make the file's directory and the file readable by others and posts
 * InstallApkRunnable to the UI thread. On an error or a null file it posts the same runnable with
 * null, which only closes the progress dialog.
 */
package app.media;

import android.app.Activity;

import java.io.File;

import static app.media.DownloadHelper.downloading;

public class ApkDownloadCallback implements com.koushikdutta.async.future.FutureCallback<File> {
    public final Activity activity;

    public ApkDownloadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Exception e, File response) {
        File apkFile = (File) response;
        // Cleared before either branch, so the flag is reset on failure as well as on success.
        downloading = false;
        if (e != null || apkFile == null) {
            if (e != null) {
                e.printStackTrace();
            }
            // Nothing to install; the runnable still closes the progress dialog.
            activity.runOnUiThread(new InstallApkRunnable(ApkDownloadCallback.this, null));
            return;
        }
        try {
            String command;
            command = "chmod 755 " + apkFile.getParent();
            // A failure of either chmod is only printed, and installation is still attempted
            // afterwards.
            Runtime.getRuntime().exec(command);
            command = "chmod 644 " + apkFile.getAbsolutePath();
            Runtime.getRuntime().exec(command);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        activity.runOnUiThread(new InstallApkRunnable(ApkDownloadCallback.this, apkFile));
    }
}
