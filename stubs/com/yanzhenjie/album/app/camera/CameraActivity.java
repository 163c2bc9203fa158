/*
 * Stand-in for com.yanzhenjie.album.app.camera.CameraActivity of the Album picker (served 2.1.3 needs
 * the old support library): asks the system camera for a photo (ACTION_IMAGE_CAPTURE), saves the
 * image it returns as a JPEG in the app's cache ("album" folder) and hands that file's path to
 * sResult. Cancelled, or with no camera app, it hands over nothing. Needs an <activity> entry in the
 * app's manifest.
 */
package com.yanzhenjie.album.app.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.yanzhenjie.album.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    private static final int CODE_CAMERA = 1;
    private static long requests;

    public static Action<? super String> sResult;

    private long requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = ++requests;
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CODE_CAMERA);
            } catch (ActivityNotFoundException e) {
                Log.w("Album", "no camera app", e);
                sResult = null;
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Action<? super String> result = sResult;
        if (requestCode == CODE_CAMERA && resultCode == RESULT_OK && data != null && result != null) {
            Object image = data.getExtras() == null ? null : data.getExtras().get("data");
            if (image instanceof Bitmap) {
                String path = save((Bitmap) image);
                if (path != null) {
                    result.onAction(path, requestId);
                }
            }
        }
        sResult = null;
        finish();
    }

    private String save(Bitmap image) {
        File dir = new File(getCacheDir(), "album");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("Album", "cannot save the photo", e);
            return null;
        }
    }
}
