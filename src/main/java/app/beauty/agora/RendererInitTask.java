package app.beauty.agora;

import android.content.Context;

import com.faceunity.wrapper.faceunity;

import java.util.Objects;

import l2.h.keyderive.l;
import l2.h.a.p.g;
import l2.h.a.p.j;
import l2.h.a.p.m;
import l2.h.a.p.o;
import l2.h.a.p.p;
import l2.h.a.p.q;
import l2.h.a.r.h;

/**
 * Sets up the renderer on the current thread and stores that thread's id in renderer.m, then
 * queues loading for each effect module.
 */
public final class RendererInitTask implements Runnable {
    public static final RendererInitTask INSTANCE = new RendererInitTask();

    @Override // java.lang.Runnable
    public final void run() {
        l renderer = LocalVideoHelper.renderer;
        if (renderer != null) {
            l2.h.a.r.f.b("FURenderer", "onSurfaceCreated");
            renderer.m = Thread.currentThread().getId();
            // An EGL context is created here only when renderer.e is set. FURendererPreprocessor
            // leaves it false.
            if (renderer.e) {
                faceunity.fuCreateEGLContext();
            }
            renderer.j = renderer.b();
            g beautyModule = renderer.n;
            if (beautyModule != null) {
                Context context = renderer.b;
                l2.h.a.c initCallback = new l2.h.a.c(renderer);
                // Loading is queued only while beautyModule.a is at most zero. Otherwise the
                // module keeps its current state.
                if (beautyModule.a <= 0) {
                    beautyModule.b = new o();
                    h.a.a(new l2.h.a.p.e(beautyModule, context, initCallback));
                }
                g beautyModule2 = renderer.n;
                int maxFaces = renderer.d;
                Objects.requireNonNull(beautyModule2);
                // The face limit goes through the module's worker, only for a positive count and
                // only when a worker exists.
                if (maxFaces > 0) {
                    o worker = beautyModule2.b;
                    if (worker != null) {
                        worker.a(new l2.h.a.p.f(beautyModule2, maxFaces));
                    }
                }
                renderer.n.c(renderer.j);
            }
            // The sticker, makeup and body-slim modules are set up only when their renderer flags
            // are already set.
            if (renderer.r) {
                l2.h.a.r.f.b("FURenderer", "createStickerModule: ");
                q stickerModule = renderer.o;
                if (stickerModule != null) {
                    renderer.r = true;
                    Context context2 = renderer.b;
                    l2.h.a.e stickerCallback = new l2.h.a.e(renderer);
                    stickerModule.b = new o();
                    stickerModule.c = context2;
                    stickerModule.e = stickerCallback;
                    l2.h.a.o.d stickerItem = stickerModule.d;
                    // The stored sticker is replaced by a copy before its load is queued.
                    if (stickerItem != null) {
                        l2.h.a.o.d stickerItem2 = new l2.h.a.o.d(stickerItem);
                        l2.h.a.r.f.a("StickerModule", "selectSticker %s", stickerItem2);
                        stickerModule.d = stickerItem2;
                        h.a.a(new p(stickerModule, stickerItem2));
                    }
                }
            }
            if (renderer.s) {
                l2.h.a.r.f.b("FURenderer", "createMakeupModule: ");
                m makeupModule = renderer.p;
                if (makeupModule != null) {
                    renderer.s = true;
                    Context context3 = renderer.b;
                    l2.h.a.f makeupCallback = new l2.h.a.f(renderer);
                    if (makeupModule.a <= 0) {
                        makeupModule.f_3 = context3;
                        makeupModule.b = new o();
                        h.a.a(new j(makeupModule, context3, makeupCallback));
                    }
                }
            }
            if (renderer.t) {
                l2.h.a.r.f.b("FURenderer", "createBodySlimModule: ");
                l2.h.a.p.d bodySlimModule = renderer.q;
                if (bodySlimModule != null) {
                    renderer.t = true;
                    Context context4 = renderer.b;
                    l2.h.a.g bodySlimCallback = new l2.h.a.g(renderer);
                    if (bodySlimModule.a <= 0) {
                        bodySlimModule.b = new o();
                        h.a.a(new l2.h.a.p.c(bodySlimModule, context4, bodySlimCallback));
                    }
                }
            }
            // Runs after every enabled module has been queued.
            renderer.e(new l2.h.a.h(renderer, true));
        }
    }
}
