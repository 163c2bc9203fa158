/*
 * Stand-in for com.faceunity.nama.utils.CameraUtils of the FaceUnity Nama SDK (native library not
 * served here): the sensor orientation of the camera with the given facing, from android.hardware.Camera.
 */
package com.faceunity.nama.utils;

import android.hardware.Camera;

public class CameraUtils {
    /**
     * Without a camera of that facing, the usual sensor orientation is assumed: 270 for the front
     * camera, 90 for the back one.
     */
    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return info.orientation;
            }
        }
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }
}
