/*
 * Callback reporting either a failure's Throwable or the resulting File.
 */
package app.ui.callback;

import java.io.File;

public interface DownloadListener {
    void onError(Throwable t);

    void onSuccess(File file);
}
