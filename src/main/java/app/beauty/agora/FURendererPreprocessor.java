package app.beauty.agora;

import android.content.Context;
import android.opengl.GLES20;

import com.faceunity.wrapper.faceunity;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.framework.modules.processors.IPreprocessor;
import io.agora.capture.video.camera.VideoCaptureFrame;

import java.util.Objects;

import l2.h.keyderive.i;
import l2.h.keyderive.j;
import l2.h.keyderive.k;
import l2.h.keyderive.l;
import l2.h.a.p.g;
import l2.h.a.p.m;
import l2.h.a.p.q;

/**
 * Runs each captured frame through the FaceUnity renderer while enabled. With no renderer, or
 * while disabled, frames pass through unchanged.
 */
public class FURendererPreprocessor implements IPreprocessor {
    public l renderer;
    public Context context;
    public boolean preProcessEnabled;

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public void initPreprocessor() {
        // Uses the application context so the renderer holds no short-lived context.
        Context applicationContext = this.context.getApplicationContext();
        int imageOrientation = l2.h.a.r.b.a(1);
        l fuRenderer = new l(applicationContext, null);
        // These values match the log message below, so change both together.
        fuRenderer.e = false;
        fuRenderer.d = 4;
        fuRenderer.i = 90;
        fuRenderer.f_3 = 1;
        fuRenderer.g = 0;
        fuRenderer.h = imageOrientation;
        fuRenderer.k = 1;
        fuRenderer.n = new g();
        fuRenderer.o = new q();
        fuRenderer.p = new m();
        fuRenderer.q = new l2.h.a.p.d();
        // With the benchmark off and the listeners null, no fps, tracking or error callbacks fire
        // until they are set.
        fuRenderer.y = false;
        fuRenderer.D = null;
        fuRenderer.w = null;
        fuRenderer.x = null;
        l2.h.a.r.f.a("FURenderer",
                "FURenderer fields. isCreateEglContext: false, maxFaces: 4, inputTextureType: 1, inputImageFormat: 0, inputImageOrientation: "
                + imageOrientation
                + ", deviceOrientation: 90, cameraType: 1, isRunBenchmark: false, isCreateSticker: true, isCreateMakeup: true, isCreateBodySlim: true");
        this.renderer = fuRenderer;
    }

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame videoCaptureFrame, VideoChannel.ChannelContext channelContext) {
        l fuRenderer = this.renderer;
        if (fuRenderer != null && this.preProcessEnabled) {
            byte[] image = videoCaptureFrame.image;
            int textureId = videoCaptureFrame.textureId;
            int width = videoCaptureFrame.format.getWidth();
            int height = videoCaptureFrame.format.getHeight();
            Objects.requireNonNull(fuRenderer);
            int outputTexture = 0;
            // Invalid input falls through to the code below, so the frame leaves with texture id
            // 0.
            if (image != null && textureId > 0 && width > 0 && height > 0) {
                // Benchmark: report average fps and render time every 20 frames
                if (fuRenderer.y && ++fuRenderer.z == 20) {
                    long nanoTime = System.nanoTime();
                    // Example: 20 frames in 400,000,000 ns gives 1e9 / 20,000,000 = 50 fps. B =
                    // 100,000,000 ns gives a mean render time of 5 ms.
                    double fps = 1E09 / ((nanoTime - fuRenderer.A) / 20.0);
                    double renderTime = fuRenderer.B / 20.0 / 1E06;
                    fuRenderer.A = nanoTime;
                    fuRenderer.B = 0L;
                    fuRenderer.z = 0;
                    i benchmarkListener = fuRenderer.D;
                    if (benchmarkListener != null) {
                        benchmarkListener.a(fps, renderTime);
                    }
                }
                // Notify when the tracked face or human count changes
                int trackingCount = faceunity.fuIsTracking();
                int humanCount = faceunity.fuHumanProcessorGetNumResults();
                // When fuRenderer.a[3] is positive, the human count is tracked and reported with
                // 65536. Otherwise the face count is tracked and reported with 1024.
                if (fuRenderer.a[3] > 0) {
                    if (fuRenderer.v != humanCount) {
                        fuRenderer.v = humanCount;
                        k trackListener = fuRenderer.w;
                        if (trackListener != null) {
                            trackListener.a(65536, humanCount);
                        }
                    }
                } else if (fuRenderer.u != trackingCount) {
                    fuRenderer.u = trackingCount;
                    k trackListener = fuRenderer.w;
                    if (trackListener != null) {
                        trackListener.a(1024, trackingCount);
                    }
                }
                int errorCode = faceunity.fuGetSystemError();
                // The error listener is called on every frame while the system error is nonzero.
                if (errorCode != 0) {
                    String errorMessage = faceunity.fuGetSystemErrorString(errorCode);
                    Object[] args = {errorCode, errorMessage};
                    if (6 >= l2.h.a.r.f.a) {
                        String.format("fuGetSystemError. code: %d, message: %s", args);
                    }
                    j errorListener = fuRenderer.x;
                    if (errorListener != null) {
                        errorListener.a(errorCode, errorMessage);
                    }
                }
                // Run the events queued for the render thread
                synchronized (fuRenderer) {
                    while (!fuRenderer.l.isEmpty()) {
                        fuRenderer.l.remove(0).run();
                    }
                }
                l2.h.a.p.b beautyModule = fuRenderer.n;
                if (beautyModule != null) {
                    // Modules are refreshed after the queued tasks, so changes made by those tasks
                    // apply to this frame.
                    beautyModule.b();
                }
                l2.h.a.p.b stickerModule = fuRenderer.o;
                if (stickerModule != null) {
                    stickerModule.b();
                }
                l2.h.a.p.b makeupModule = fuRenderer.p;
                if (makeupModule != null) {
                    makeupModule.b();
                }
                l2.h.a.p.b bodySlimModule = fuRenderer.q;
                if (bodySlimModule != null) {
                    bodySlimModule.b();
                }
                int flags = fuRenderer.f_3 | fuRenderer.g;
                // Camera type 1, as set in initPreprocessor, keeps the flags unchanged. Any other
                // type also sets 0x20 and 0x200.
                int drawFlags = fuRenderer.k != 1 ? flags | 0x20 | 0x200 : flags;
                if (fuRenderer.y) {
                    fuRenderer.C = System.nanoTime();
                }
                // fuRenderer.c is passed first and then incremented, once for each drawn frame.
                outputTexture = faceunity.fuDualInputToTexture(image, textureId, drawFlags, width, height, fuRenderer.c++, fuRenderer.a);
                if (fuRenderer.y) {
                    // C is stamped just before the draw, so B adds up only the draw-call time.
                    fuRenderer.B += System.nanoTime() - fuRenderer.C;
                }
            } else {
                Object[] args = new Object[0];
                if (6 >= l2.h.a.r.f.a) {
                    String.format("onDrawFrame data is invalid", args);
                }
            }
            videoCaptureFrame.textureId = outputTexture;
            // The frame is marked as a 2D texture even on the invalid-input path.
            videoCaptureFrame.format.setTexFormat(GLES20.GL_TEXTURE_2D);
        }
        return videoCaptureFrame;
    }

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public void releasePreprocessor(VideoChannel.ChannelContext channelContext) {
    }

    @Override // io.agora.capture.framework.modules.processors.IPreprocessor
    public void enablePreProcess(boolean z) {
        this.preProcessEnabled = z;
    }

    /**
     * Processing starts enabled, but the renderer exists only after initPreprocessor runs.
     */
    public FURendererPreprocessor(Context context) {
        this.context = context;
        this.preProcessEnabled = true;
    }
}
