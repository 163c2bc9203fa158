/*
 * Stand-in for com.yanzhenjie.album.AlbumFile of the Album picker (served 2.1.3 needs the old support
 * library): a picked media file.
 */
package com.yanzhenjie.album;

public class AlbumFile {
    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
