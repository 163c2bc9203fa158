/*
 * Runs a FaceUnity renderer as a frame preprocessor in the Agora capture pipeline.
 * initPreprocessor must run first to build the renderer. Each frame then passes through
 * onPreProcessFrame, which swaps the frame's texture for the renderer's output while processing is
 * enabled. releasePreprocessor destroys and clears the renderer, and frames then pass through
 * unchanged until initPreprocessor runs again.
 */
package app.beauty.agora;

import android.content.Context;
import android.opengl.GLES20;

import com.faceunity.nama.FURenderer;
import com.faceunity.nama.utils.CameraUtils;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.framework.modules.processors.IPreprocessor;
import io.agora.capture.video.camera.VideoCaptureFrame;

public class FURendererPreprocessor implements IPreprocessor {
    public FURenderer renderer;
    public Context context;
    public boolean preProcessEnabled;

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public void initPreprocessor() {
        // The renderer is built from the application context rather than the context given to the
        // constructor.
        Context applicationContext = this.context.getApplicationContext();
        int imageOrientation = CameraUtils.getCameraOrientation(1);
        // The renderer is told not to create its own EGL context and to track up to four faces,
        // with sticker, makeup and body-slim items created and all listeners left unset.
        FURenderer fuRenderer = new FURenderer.Builder(applicationContext)
                .setCreateEglContext(false)
                .setMaxFaces(4)
                .setInputTextureType(1)
                .setInputImageFormat(0)
                .setInputImageOrientation(imageOrientation)
                .setDeviceOrientation(90)
                .setCameraType(1)
                .setCreateSticker(true)
                .setCreateMakeup(true)
                .setCreateBodySlim(true)
                .setRunBenchmark(false)
                .setOnDebugListener(null)
                .setOnTrackStatusChangedListener(null)
                .setOnSystemErrorListener(null)
                .build();
        this.renderer = fuRenderer;
    }

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame videoCaptureFrame, VideoChannel.ChannelContext channelContext) {
        FURenderer fuRenderer = this.renderer;
        // Frames pass through untouched when there is no renderer (before init or after release)
        // or when processing has been switched off.
        if (fuRenderer != null && this.preProcessEnabled) {
            byte[] image = videoCaptureFrame.image;
            int textureId = videoCaptureFrame.textureId;
            int width = videoCaptureFrame.format.getWidth();
            int height = videoCaptureFrame.format.getHeight();
            // The raw image bytes, the input texture and the frame size all go to the renderer,
            // which returns the id of the texture it drew into.
            int outputTexture = fuRenderer.onDrawFrame(image, textureId, width, height);
            // The frame now carries the rendered texture, and its format is marked as a plain 2D
            // texture for later stages.
            videoCaptureFrame.textureId = outputTexture;
            videoCaptureFrame.format.setTexFormat(GLES20.GL_TEXTURE_2D);
        }
        return videoCaptureFrame;
    }

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public void releasePreprocessor(VideoChannel.ChannelContext channelContext) {
        if (this.renderer != null) {
            this.renderer.onSurfaceDestroyed();
            // Clearing the field makes a second release do nothing and keeps later frames away
            // from the destroyed renderer.
            this.renderer = null;
        }
    }

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public void enablePreProcess(boolean z) {
        this.preProcessEnabled = z;
    }

    public FURendererPreprocessor(Context context) {
        this.context = context;
        // Processing starts enabled, so frames are processed as soon as a renderer exists.
        this.preProcessEnabled = true;
    }
}
