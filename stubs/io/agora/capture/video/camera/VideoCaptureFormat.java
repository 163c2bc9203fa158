/*
 * Stand-in for io.agora.capture.video.camera.VideoCaptureFormat of the Agora capture framework
 * (native camera and GL code that cannot run here): size and texture format of a captured frame.
 */
package io.agora.capture.video.camera;

public class VideoCaptureFormat {
    private final int width;
    private final int height;
    private int texFormat;

    public VideoCaptureFormat(int width, int height, int texFormat) {
        this.width = width;
        this.height = height;
        this.texFormat = texFormat;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setTexFormat(int texFormat) {
        this.texFormat = texFormat;
    }
}
