/*
 * A single shared Runnable that calls onSurfaceCreated on the FaceUnity renderer held in
 * LocalVideoHelper. It does nothing when no renderer is set.
 */
package app.beauty.agora;

import com.faceunity.nama.FURenderer;

public final class RendererInitTask implements Runnable {
    public static final RendererInitTask INSTANCE = new RendererInitTask();

    @Override // java.lang.Runnable
    public final void run() {
        FURenderer renderer = LocalVideoHelper.faceUnityRenderer;
        if (renderer != null) {
            renderer.onSurfaceCreated();
        }
    }
}
