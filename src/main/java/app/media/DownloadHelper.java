/*
 * Downloads a URL to local storage with the Ion library, reports the result to a DownloadListener,
 * and can launch the package installer for a downloaded file. Both download methods take the file
 * name from the URL's last segment when needed and reject any target whose canonical path leaves
 * its folder. Each then shows the caller's progress dialog and leaves completion to a callback
 * object that receives Ion's result. downloadFile stores files in an app-named folder on external
 * storage. downloadOnce stores them in a cache folder and skips the network when the file already
 * exists.
 */
package app.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.live.ui.DialogHelper;
import app.ui.callback.DownloadListener;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class DownloadHelper {

    public static ProgressDialog progressDialog;
    public static boolean downloading = false;

    public static void downloadFile(DialogHelper context, String url, String path, DownloadListener reporter) {
        // An empty path falls back to the URL's last segment, e.g. "x/y/clip.mp4" split on "/"
        // gives "clip.mp4".
        if (path.isEmpty()) {
            final String[] filters = TextUtils.split(url, "/");
            path = filters[filters.length - 1];
        }
        File file = null;
        int pathMode = AppPaths.defaultValue;
        // The target folder is external storage + "/<AppName>/<AppName>-Files/"; with app name
        // "MyApp" it ends in "/MyApp/MyApp-Files/".
        String fileDirPath = Environment.getExternalStorageDirectory() + AppPaths.getAppDirPath() + AppPaths.getAppName() + "-Files/";
        // Folder creation and the chmod call are best effort: any exception is caught and dropped,
        // and the download still goes ahead.
        try {
            final File fileDir = new File(fileDirPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            Runtime.getRuntime().exec("chmod 777 " + fileDir).waitFor();
        } catch (Exception e) {
            e.toString();
        }
        // 指定目录
        file = new File((new File(fileDirPath, path)).getPath());
        // The check compares canonical paths, so a path such as "../other.bin" that climbs out of
        // the folder goes to onError, and no dialog or request follows.
        if (!isInsideDir(new File(fileDirPath), file)) {
            reporter.onError(new Throwable("Invalid file path: " + path));
            return;
        }
        // path may contain subfolders, so the file's own parent folder is created as well.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The dialog is shown before the request starts. When Ion completes, FileDownloadCallback
        // receives the exception or the written File.
        context.showProgressDialog(context.getString(R.string.loading), true);
        com.koushikdutta.ion.builder.Builders.Any.B requestBuilder = com.koushikdutta.ion.Ion.with(context).load(url);
        com.koushikdutta.ion.future.ResponseFuture task = requestBuilder.write(file);
        task.setCallback(new FileDownloadCallback(context, reporter, url));
    }

    public static void downloadOnce(DialogHelper context, String url, DownloadListener reporter) {
        // With a null context the method returns without calling the listener at all.
        if (context == null) {
            return;
        }
        final String[] filters = TextUtils.split(url, "/");
        // The cache file is named after the URL's last segment, so two URLs that end in the same
        // name share one cached file.
        final String path = getCacheDirPath(context) + File.separator + filters[filters.length - 1];
        final File fileDir = new File(path).getParentFile();
        File f = new File(path);
        if (!isInsideDir(fileDir, f)) {
            reporter.onError(new Throwable("Invalid file path: " + path));
            return;
        }
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // An existing file counts as finished: onSuccess runs at once on the calling thread, and
        // no dialog or request is made.
        if (f.exists()) {
            reporter.onSuccess(f);
        } else {
            context.showProgressDialog(context.getString(R.string.loading), true);
            com.koushikdutta.ion.builder.Builders.Any.B requestBuilder = com.koushikdutta.ion.Ion.with(context).load(url);
            com.koushikdutta.ion.future.ResponseFuture task = requestBuilder.write(f);
            // Network completion goes to ApkDownloadRetryCallback along with the same context,
            // listener and URL.
            task.setCallback(new ApkDownloadRetryCallback(context, reporter, url));
        }
    }

    private static boolean isInsideDir(File baseDir, File target) {
        try {
            // Canonical paths resolve ".." and symbolic links before the comparison. The appended
            // separator stops a sibling such as "/data/files2" from matching the base
            // "/data/files". An IOException counts as outside.
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public static String getCacheDirPath(Context context) {
        String cachePath = null;
        // The external cache is used when storage is mounted or not removable. getExternalCacheDir
        // can still return null, and then the internal cache path is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            final File dir = context.getExternalCacheDir();
            if (dir == null) {
                return context.getCacheDir().getPath();
            }
            cachePath = dir.getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static void installApk(Activity context, File file) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            // Every activity that resolves the install intent is granted read and write access to
            // the content URI.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            // Before N, a plain file URI is put in the intent directly.
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(i);
    }
}
