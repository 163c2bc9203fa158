/*
 * Stand-in for lib.filepicker.core.loader.FileLoaderTask of the file picker library that the app's
 * FilePickerActivity is built on, which no registry here serves: walks the shared storage on a
 * background thread for files whose names end with one of the extensions (case ignored) and, when
 * maxSize is above 0, are no larger than it; the list goes to the callback on the main thread.
 */
package lib.filepicker.core.loader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lib.filepicker.core.loader.callback.LoaderCallback;
import lib.filepicker.core.model.FileLoadResult;

public class FileLoaderTask {
    private final LoaderCallback<FileLoadResult> callback;
    private final long maxSize;
    private final List<String> extensions;

    public FileLoaderTask(Context context, LoaderCallback<FileLoadResult> callback, long maxSize, List<String> extensions) {
        this.callback = callback;
        this.maxSize = maxSize;
        this.extensions = extensions;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), found);
            FileLoadResult result = new FileLoadResult(found);
            main.post(() -> callback.onLoaded(result));
        }, "FileLoaderTask").start();
    }

    private void collect(File dir, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, found);
            } else if (matches(child)) {
                found.add(child);
            }
        }
    }

    private boolean matches(File file) {
        if (maxSize > 0 && file.length() > maxSize) {
            return false;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
