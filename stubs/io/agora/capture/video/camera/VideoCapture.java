/*
 * Stand-in for io.agora.capture.video.camera.VideoCapture of the Agora capture framework (native
 * camera and GL code that cannot run here): holds the capture state listener interface.
 */
package io.agora.capture.video.camera;

public abstract class VideoCapture {
    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);
    }
}
