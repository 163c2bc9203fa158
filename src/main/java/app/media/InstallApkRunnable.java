/*
 * Runs on the UI thread at the end of an APK download. It closes and clears the shared progress
 * dialog, then installs the file when one is given; a null file only closes the dialog.
 */
package app.media;

import java.io.File;

import static app.media.DownloadHelper.installApk;
import static app.media.DownloadHelper.progressDialog;

public class InstallApkRunnable implements Runnable {
    public final ApkDownloadCallback installer;
    public final File apkFile;

    public InstallApkRunnable(final ApkDownloadCallback installer, final File apkfile) {
        this.installer = installer;
        this.apkFile = apkfile;
    }

    @Override
    public void run() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that later ProgressUpdateTask runs find no dialog and do nothing.
            progressDialog = null;
        }
        try {
            if (apkFile != null) {
                installApk(installer.activity, apkFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
