/*
 * Stand-in for io.agora.capture.video.camera.VideoCaptureFrame of the Agora capture framework (native
 * camera and GL code that cannot run here): one captured frame as a preprocessor sees it.
 */
package io.agora.capture.video.camera;

public class VideoCaptureFrame {
    public VideoCaptureFormat format;
    public byte[] image;
    public int textureId;

    public VideoCaptureFrame(VideoCaptureFormat format, byte[] image, int textureId) {
        this.format = format;
        this.image = image;
        this.textureId = textureId;
    }
}
