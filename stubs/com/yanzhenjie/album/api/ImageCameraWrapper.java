/*
 * Stand-in for com.yanzhenjie.album.api.ImageCameraWrapper of the Album picker (served 2.1.3 needs the
 * old support library): a request to take a photo. start() opens the picker's CameraActivity, which
 * asks the system camera for a photo and hands its file path to the result action when one is taken.
 */
package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.app.camera.CameraActivity;

public class ImageCameraWrapper {
    private final Context context;
    private Action<? super String> result;

    public ImageCameraWrapper(Context context) {
        this.context = context;
    }

    public ImageCameraWrapper onResult(Action<? super String> result) {
        this.result = result;
        return this;
    }

    public void start() {
        CameraActivity.sResult = result;
        Intent intent = new Intent(context, CameraActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
