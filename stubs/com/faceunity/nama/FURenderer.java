/*
 * Stand-in for com.faceunity.nama.FURenderer of the FaceUnity Nama SDK, whose native library no
 * registry here serves. The renderer draws nothing: frames pass through unchanged. Its effect
 * modules exist only once the library is set up (isInit), which the stand-in never is (see
 * com.faceunity.wrapper.faceunity), so getFaceBeautyModule() stays null and the app shows beauty as
 * unavailable.
 */
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.nama.module.IFaceBeautyModule;

import java.util.ArrayList;
import java.util.List;

public class FURenderer {
    /** Whether the library was set up; the app sets it from faceunity.fuIsLibraryInit(). */
    public static boolean isInit;

    /** Camera facing (0 back, 1 front) and sensor orientation of the frames coming in. */
    public int cameraFacing;
    public int cameraOrientation;
    private int deviceOrientation;
    private final List<Runnable> eventQueue = new ArrayList<>();
    private boolean surfaceCreated;

    public interface OnDebugListener {
    }

    public interface OnTrackStatusChangedListener {
    }

    public interface OnSystemErrorListener {
    }

    public static class Builder {
        private int cameraType = 1;
        private int inputImageOrientation = 270;
        private int deviceOrientation = 90;

        public Builder(Context context) {
        }

        public Builder setCreateEglContext(boolean createEglContext) {
            return this;
        }

        public Builder setMaxFaces(int maxFaces) {
            return this;
        }

        public Builder setInputTextureType(int inputTextureType) {
            return this;
        }

        public Builder setInputImageFormat(int inputImageFormat) {
            return this;
        }

        public Builder setInputImageOrientation(int inputImageOrientation) {
            this.inputImageOrientation = inputImageOrientation;
            return this;
        }

        public Builder setDeviceOrientation(int deviceOrientation) {
            this.deviceOrientation = deviceOrientation;
            return this;
        }

        public Builder setCameraType(int cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public Builder setCreateSticker(boolean createSticker) {
            return this;
        }

        public Builder setCreateMakeup(boolean createMakeup) {
            return this;
        }

        public Builder setCreateBodySlim(boolean createBodySlim) {
            return this;
        }

        public Builder setRunBenchmark(boolean runBenchmark) {
            return this;
        }

        public Builder setOnDebugListener(OnDebugListener listener) {
            return this;
        }

        public Builder setOnTrackStatusChangedListener(OnTrackStatusChangedListener listener) {
            return this;
        }

        public Builder setOnSystemErrorListener(OnSystemErrorListener listener) {
            return this;
        }

        public FURenderer build() {
            FURenderer renderer = new FURenderer();
            renderer.cameraFacing = cameraType;
            renderer.cameraOrientation = inputImageOrientation;
            renderer.deviceOrientation = deviceOrientation;
            return renderer;
        }
    }

    private FURenderer() {
    }

    /** Starts the renderer on the calling (GL) thread; it loads no effects while !isInit. */
    public void onSurfaceCreated() {
        surfaceCreated = true;
    }

    /**
     * Queues a task to run on the GL thread before the next frame is drawn (the SDK's queueEvent).
     */
    public void setRenderListener(Runnable task) {
        synchronized (eventQueue) {
            eventQueue.add(task);
        }
    }

    /**
     * Runs the queued tasks, then returns the input texture unchanged: the stand-in draws no effects.
     */
    public int onDrawFrame(byte[] image, int textureId, int width, int height) {
        List<Runnable> tasks;
        synchronized (eventQueue) {
            tasks = new ArrayList<>(eventQueue);
            eventQueue.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
        return textureId;
    }

    public IFaceBeautyModule getFaceBeautyModule() {
        return null;
    }

    public void onDeviceOrientationChanged(int deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
    }

    /**
     * Takes cameraFacing and cameraOrientation, set by the caller, for the frames that follow; the
     * stand-in tracks no faces, so it has no tracking state to reset.
     */
    public void onCameraChanged() {
    }

    /** Ends the GL surface; a later onSurfaceCreated starts it again. */
    public void onSurfaceDestroyed() {
        surfaceCreated = false;
        synchronized (eventQueue) {
            eventQueue.clear();
        }
    }

    public void release() {
        onSurfaceDestroyed();
    }
}
