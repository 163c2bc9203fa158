/*
 * Single shared entry point to the GIF content table. It reads the latest row, deletes rows by
 * image id, and stores incoming content only when its version is newer than the stored one. It
 * also keeps an in-memory download flag that callers set and read through its accessors.
 */
package com.dravavel.whalelivestream.room.table;

import com.dravavel.whalelivestream.network.response.GifContentData;
import com.dravavel.whalelivestream.room.AppDatabase;

import kotlin.text.StringsKt;

public final class GIFContentTableUtil {

    /**
     * Static, so the whole process shares one value; it starts false and is not persisted.
     */
    private static boolean isDataDownloading = false;
    public static final GIFContentTableUtil INSTANCE = new GIFContentTableUtil();

    private GIFContentTableUtil() {

    }

    public final GIFContentTable getData() {
        return AppDatabase.Companion
                .getDatabase()
                .gifContentDao()
                .getLatestData();
    }

    public final void delete(String imageId) {
        // Null, empty or whitespace-only ids return before the database is touched.
        if (imageId == null || StringsKt.isBlank(imageId)) {
            return;
        }
        AppDatabase.Companion.getDatabase()
                .gifContentDao()
                .delete(imageId);
    }

    public final void insertOrUpdate(GifContentData gifData) {
        Integer num;
        if ((gifData == null)) {
            return;
        }
        AppDatabase.Companion companion = AppDatabase.Companion;
        GIFContentTable dataById = companion
                .getDatabase()
                .gifContentDao()
                .getDataById(gifData.getImageId());
        // A missing row, or a row without a version, counts as version 0.
        if ((dataById == null) || (dataById.getVersion() == null)) {
            num = 0;
        } else {
            num = dataById.getVersion();
        }

        // Only store the content when its version is newer than the stored one.
        if (num >= (gifData.getVersion() != null ? gifData.getVersion() : 0)) {
            // Example: stored 2 with incoming 3 goes on to the write. Stored 2 with incoming 2
            // ends here, and so does an incoming null version (taken as 0) against stored 0.
            return;
        }
        // The row gets the current time as its timestamp, and a null image id is stored as an
        // empty string.
        companion
                .getDatabase()
                .gifContentDao()
                .insertOrUpdate(
                        new GIFContentTable(
                                gifData.getImageId() == null ? "" : gifData.getImageId(),
                                gifData.getAnimationDownloadUrl(),
                                gifData.getAnimationUrl(),
                                System.currentTimeMillis(),
                                gifData.getVersion()
                        )
                );
    }

    public final void insertOrUpdate(GIFContentTable table) {
        // Unlike the GifContentData overload, this writes the row as given, with no version check.
        if ((table == null)) {
            return;
        }
        AppDatabase.Companion
                .getDatabase()
                .gifContentDao()
                .insertOrUpdate(table);
    }

    public final boolean isDataDownloading() {
        return isDataDownloading;
    }

    public final void setDataDownloading(boolean isDataDownloading) {
        GIFContentTableUtil.isDataDownloading = isDataDownloading;
    }
}
