/*
 * Stand-in for com.faceunity.nama.utils.BundleUtils of the FaceUnity Nama SDK (native library not
 * served here): reads an AI model bundle from the app's assets and hands it to the library.
 */
package com.faceunity.nama.utils;

import android.content.Context;

import com.faceunity.wrapper.faceunity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BundleUtils {
    /** Returns whether the library loaded the model; false when the asset is missing. */
    public static boolean loadAiModel(Context context, String bundlePath, int type) {
        byte[] data;
        try (InputStream in = context.getAssets().open(bundlePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            LogUtils.info("BundleUtils", "no bundle %s: %s", bundlePath, e.getMessage());
            return false;
        }
        return faceunity.fuLoadAIModelFromPackage(data, type) == 1;
    }
}
