/*
 * Stand-in for io.agora.capture.video.camera.CameraVideoManager of the Agora capture framework. The
 * framework drives the camera through native and GL code that cannot run here, so this manager
 * captures no frames: it keeps the settings, checks that the device has a camera facing the chosen
 * way, initialises the preprocessor when capture starts and releases it when capture stops. A start
 * without such a camera is reported to the state listener as a capture error.
 */
package io.agora.capture.video.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private final IPreprocessor preprocessor;
    private final VideoChannel.ChannelContext channelContext = new VideoChannel.ChannelContext();
    private VideoCapture.VideoCaptureStateListener stateListener;
    private int width = 640;
    private int height = 480;
    private int frameRate = 24;
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private TextureView localPreview;
    private boolean capturing;
    private boolean preprocessorReady;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.stateListener = listener;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** The preview view stays blank: no frames are captured. */
    public void setLocalPreview(TextureView preview) {
        this.localPreview = preview;
    }

    public void startCapture() {
        if (capturing) {
            return;
        }
        if (!hasCamera(facing)) {
            reportError("no camera with facing " + facing + " for " + width + "x" + height + "@" + frameRate);
            return;
        }
        if (preprocessor != null && !preprocessorReady) {
            preprocessor.initPreprocessor();
            preprocessorReady = true;
        }
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
        if (preprocessor != null && preprocessorReady) {
            preprocessor.releasePreprocessor(channelContext);
            preprocessorReady = false;
        }
    }

    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (capturing && !hasCamera(facing)) {
            capturing = false;
            reportError("no camera with facing " + facing);
        }
    }

    private static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    private void reportError(String message) {
        VideoCapture.VideoCaptureStateListener listener = stateListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onCameraCaptureError(Camera.CAMERA_ERROR_UNKNOWN, message));
        }
    }
}
