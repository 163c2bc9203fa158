/*
 * Finishes one step of the GIF download queue that GifDownloadManager drives. It updates the
 * queued table row according to the outcome, clears the shared downloading flag, then asks the
 * manager for the next row.
 */
package app.media;

import com.dravavel.whalelivestream.room.table.GIFContentTable;
import com.dravavel.whalelivestream.room.table.GIFContentTableUtil;

import java.io.File;
import java.util.Date;

public final class GifDownloadCallback<T> implements com.koushikdutta.async.future.FutureCallback {

    public final GIFContentTable table;

    @Override
    public void onCompleted(Exception e, Object result) {
        File file = (File) result;
        // On failure the row is written back with the current time as its latest timestamp, so it
        // stays queued instead of being dropped.
        if (e != null) {
            this.table.setLatestTimeStamp(new Date().getTime());
            GIFContentTableUtil.INSTANCE.insertOrUpdate(this.table);
            this.table.getAnimationDownloadUrl();
            e.getMessage();
        } else {
            try {
                String message = "download success 1 : " + file.getAbsoluteFile();
                // On success the row is deleted by image id. If that delete throws, the row is
                // saved back with a fresh timestamp, as in the failure path.
                GIFContentTableUtil.INSTANCE.delete(table.getImageId());
            } catch (Exception ex) {
                this.table.setLatestTimeStamp(new Date().getTime());
                GIFContentTableUtil.INSTANCE.insertOrUpdate(this.table);
                ex.printStackTrace();
                ex.getMessage();
            }
        }

        // The flag must be cleared before downloadPendingGif runs, because that method returns
        // immediately while the flag is set; in the other order the queue would stop.
        GIFContentTableUtil.INSTANCE.setDataDownloading(false);
        GifDownloadManager.instance.downloadPendingGif();
    }

    public GifDownloadCallback(GIFContentTable table) {
        this.table = table;
    }
}
