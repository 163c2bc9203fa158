/*
 * Stops the shared camera manager in LocalVideoHelper when the capture reports an error, if a
 * manager is set. The first-frame callback does nothing.
 */
package app.beauty.agora;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;

import kotlin.jvm.internal.Intrinsics;

public final class CameraErrorListener implements VideoCapture.VideoCaptureStateListener {
    @Override // io.agora.capture.video.camera.VideoCapture.VideoCaptureStateListener
    public void onCameraCaptureError(int i, String str) {
        // A null message throws here, before capture is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "msg");
        CameraVideoManager cameraVideoManager = LocalVideoHelper.cameraManager;
        // The manager is a shared static that may be unset, and in that case the error is ignored.
        if (cameraVideoManager != null) {
            cameraVideoManager.stopCapture();
        }
    }

    @Override // io.agora.capture.video.camera.VideoCapture.VideoCaptureStateListener
    public void onFirstCapturedFrame(int i, int i2) {
    }
}
