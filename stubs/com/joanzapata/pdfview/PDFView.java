/*
 * Stand-in for com.joanzapata.pdfview.PDFView of android-pdfview, which no registry here serves (its
 * renderer is the native vudroid library). This view renders with the platform's
 * android.graphics.pdf.PdfRenderer instead: one page at a time, fitted to the view's width, and a
 * horizontal (or, with swipeVertical, vertical) swipe turns the page when swiping is enabled. It
 * draws no minimap. A file the platform cannot open (or a platform without the PDF renderer's native
 * code, as on the JVM) leaves the view empty.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.exception.FileNotFoundException;

import java.io.File;
import java.io.IOException;

/**
 * fromFile checks that the file exists and returns a Configurator. Its load copies the swipe flags
 * into the view, reopens the renderer and shows the default page clamped into range, so 7 on a
 * 3-page file gives index 2. Each size change or page turn renders a new bitmap.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap pageBitmap;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean swipeVertical;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath() + " does not exist.");
        }
        return new Configurator(file);
    }

    private void jumpTo(int page) {
        if (renderer == null || page < 0 || page >= renderer.getPageCount()) {
            return;
        }
        currentPage = page;
        renderPage();
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean showMinimap;
        private boolean enableSwipe = true;
        private boolean swipeVertical;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Kept for the SDK's API; the stand-in draws no minimap. */
        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            this.swipeVertical = swipeVertical;
            return this;
        }

        /**
         * Opens the file and renders on the calling thread, whereas the library decodes the
         * document in a background task and reports through listeners.
         */
        public void load() {
            recycle();
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.swipeVertical = swipeVertical;
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.w(TAG, "cannot open " + file, e);
                recycle();
                return;
            }
            currentPage = Math.max(0, Math.min(defaultPage, renderer.getPageCount() - 1));
            renderPage();
        }
    }

    private void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        pageBitmap = null;
        currentPage = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderPage();
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * Pages turn only on a swipe longer than a fifth of the view, such as 216 px on a 1080-px-wide
     * view. The library's view also pans and zooms by drag and pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || renderer == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float delta = swipeVertical ? event.getY() - downY : event.getX() - downX;
                float threshold = (swipeVertical ? getHeight() : getWidth()) / 5f;
                if (delta < -threshold) {
                    jumpTo(currentPage + 1);
                } else if (delta > threshold) {
                    jumpTo(currentPage - 1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, Math.max(0, (getHeight() - pageBitmap.getHeight()) / 2f), null);
        }
    }

    private void renderPage() {
        if (renderer == null || getWidth() == 0) {
            return;
        }
        try (PdfRenderer.Page page = renderer.openPage(currentPage)) {
            float scale = (float) getWidth() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), Math.max(1, Math.round(page.getHeight() * scale)),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageBitmap = bitmap;
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG, "cannot render page " + currentPage, e);
            pageBitmap = null;
        }
        invalidate();
    }
}
