/*
 * Plays a video through its own MediaPlayer on a TextureView and fits the frame with a scale
 * matrix. The constructor makes the view the listener of both its surface and its player. The
 * player gets a Surface only in onSurfaceTextureAvailable, and scaleVideo runs again on any change
 * of video size or view size.
 */
package com.dravavel.whalelivestream.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import app.live.stream.widget.video.ScalableType;

/**
 * A TextureView that plays a video through its own MediaPlayer and scales the picture as its
 * ScalableType says. Callers drive the player directly (prepare, start, volume).
 */
public class CustomScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Made with the view and never replaced, so once release() has run this view cannot play
     * again.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public ScalableType scalableType = ScalableType.CENTER_CROP;
    private Surface surface;

    public CustomScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /**
     * Offset and length select just this resource inside the package file; closing the descriptor
     * after setDataSource is fine since the player holds its own.
     */
    public void setRawData(int resId) throws IOException {
        AssetFileDescriptor afd = getResources().openRawResourceFd(resId);
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
        // Until the video size is known both values are 0, and scaleVideo keeps the current
        // transform.
        scaleVideo(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mediaPlayer.setOnErrorListener(listener);
    }

    public void release() {
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    /**
     * CENTER_CROP: the larger of the two scale factors fills the view; the picture stays centred.
     */
    public void scaleVideo(int videoWidth, int videoHeight) {
        // Zero sizes, before layout or before the video size arrives, return here and avoid a
        // division by zero.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // TextureView first stretches the frame to the view; the factors below undo that and apply
        // the larger fit. View 1080x1920 with video 1920x1080: scale = max(0.5625, 1.778) = 1.778,
        // x = 1920*1.778/1080 = 3.16, y = 1.0, so the height fills and the sides crop evenly.
        float scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2, viewHeight / 2);
        setTransform(matrix);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        scaleVideo(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        scaleVideo(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
