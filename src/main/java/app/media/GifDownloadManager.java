/*
 * Downloads queued GIF animations one at a time, using rows from GIFContentTableUtil as the queue
 * and its downloading flag as a lock. downloadPendingGif reads a row, drops rows it cannot
 * download, and starts an Ion request that writes into the app's GIF folder. GifDownloadCallback
 * clears the flag and calls back in, so each finished download starts the next. The file name
 * comes from the row's animation URL, while the bytes come from its download URL.
 */
package app.media;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.Folder;
import com.dravavel.whalelivestream.room.table.GIFContentTable;
import com.dravavel.whalelivestream.room.table.GIFContentTableUtil;

import java.io.File;
import java.io.IOException;

public final class GifDownloadManager {

    public static final GifDownloadManager instance = new GifDownloadManager();

    public final void downloadPendingGif() {
        GIFContentTableUtil tableUtil = GIFContentTableUtil.INSTANCE;
        // While a download is running, further calls do nothing; the running download's callback
        // resumes the queue.
        if (tableUtil.isDataDownloading()) {
            return;
        }
        // A null row means the queue is empty, and the chain stops here.
        GIFContentTable data = tableUtil.getData();
        if (data != null) {
            String downloadUrl = data.getAnimationDownloadUrl();
            boolean blank = downloadUrl == null || kotlin.text.StringsKt.isBlank(downloadUrl);
            // A row with a null or blank download URL is deleted, and the next row is tried by
            // recursion.
            if (blank) {
                tableUtil.delete(data.getImageId());
                downloadPendingGif();
            } else {
                // The flag is set before any file work, so concurrent callers return early.
                tableUtil.setDataDownloading(true);
                File gifFile = this.getGifFile(data.getAnimationUrl());
                // With no usable file, no callback will run to clear the flag, so it is reset here
                // and the row is deleted before moving on.
                if (gifFile == null) {
                    tableUtil.setDataDownloading(false);
                    tableUtil.delete(data.getImageId());
                    downloadPendingGif();
                    return;
                }
                if (gifFile != null && gifFile.exists()) {
                    String message = "download success 2 : " + gifFile.getAbsoluteFile();
                    // Any earlier file at this path is deleted before the new download writes to
                    // it.
                    gifFile.delete();
                }
                com.koushikdutta.ion.builder.Builders.Any.B requestBuilder = com.koushikdutta.ion.Ion.with(MyApplication.getInstance()).load(data.getAnimationDownloadUrl());
                com.koushikdutta.ion.future.ResponseFuture task = requestBuilder.write(gifFile);
                task.setCallback(new GifDownloadCallback<>(data));
            }
        }
    }

    /**
     * Returns null for a null or blank name, or for a name whose canonical path leaves the GIF
     * folder, such as "../x.gif". Otherwise it returns a File in <filesDir>/<Folder.GIF value>
     * that may not exist yet.
     */
    public final File getGifFile(String animationUrl) {
        boolean blank = animationUrl == null || kotlin.text.StringsKt.isBlank(animationUrl);

        if (blank) {
            return null;
        } else {
            // Only the GIF folder itself is created here, not any subfolders that the name might
            // contain.
            File folder = new File(MyApplication.getInstance().getFilesDir(), Folder.GIF.getValue());
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File file = new File(folder, animationUrl);
            try {
                String basePath = folder.getCanonicalPath() + File.separator;
                if (!file.getCanonicalPath().startsWith(basePath)) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
            file.getAbsolutePath();
            return file;
        }
    }
}
