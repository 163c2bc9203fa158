/*
 * Singleton one-argument Kotlin function that hands each GifContentCover to a DispatchRunnable on
 * a new thread and returns Unit at once, so the caller never waits for that work.
 */
package app.media;

import com.dravavel.whalelivestream.network.response.GifContentCover;

import unnamed.DispatchRunnable;

public final class GifCoverDownloader extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<GifContentCover, kotlin.Unit> {

    public static final GifCoverDownloader instance = new GifCoverDownloader();

    @Override
    public kotlin.Unit invoke(GifContentCover gif) {
        (new Thread(new DispatchRunnable(2, gif))).start();
        return kotlin.Unit.INSTANCE;
    }

    public GifCoverDownloader() {
        super(1);
    }
}
