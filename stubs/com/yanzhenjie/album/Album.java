/*
 * Stand-in for com.yanzhenjie.album.Album of the Album picker (served 2.1.3 needs the old support
 * library): the entry point. It is configured once; a second configuration is refused with a warning.
 */
package com.yanzhenjie.album;

import android.content.Context;
import android.util.Log;

import com.yanzhenjie.album.api.camera.AlbumCamera;

public final class Album {
    private static AlbumConfig sAlbumConfig;

    private Album() {
    }

    public static void initialize(AlbumConfig albumConfig) {
        if (sAlbumConfig == null) {
            sAlbumConfig = albumConfig;
        } else {
            Log.w("Album", new IllegalStateException("Illegal operation, only allowed to configure once."));
        }
    }

    public static AlbumConfig getAlbumConfig() {
        return sAlbumConfig;
    }

    public static AlbumCamera camera(Context context) {
        return new AlbumCamera(context);
    }
}
