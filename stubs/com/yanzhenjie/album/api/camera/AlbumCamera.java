/*
 * Stand-in for com.yanzhenjie.album.api.camera.AlbumCamera of the Album picker (served 2.1.3 needs the
 * old support library): starts a camera request.
 */
package com.yanzhenjie.album.api.camera;

import android.content.Context;

import com.yanzhenjie.album.api.ImageCameraWrapper;

public class AlbumCamera {
    private final Context context;

    public AlbumCamera(Context context) {
        this.context = context;
    }

    public ImageCameraWrapper image() {
        return new ImageCameraWrapper(context);
    }
}
