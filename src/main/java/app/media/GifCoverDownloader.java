package app.media;

import com.dravavel.whalelivestream.network.response.GifContentCover;

import unnamed.DispatchRunnable;

public final class GifCoverDownloader extends p2.r.c.j implements p2.r.b.l<GifContentCover, p2.l> {

    public static final GifCoverDownloader instance = new GifCoverDownloader();

    @Override
    public p2.l invoke(GifContentCover gif) {
        (new Thread(new DispatchRunnable(2, gif))).start();
        return p2.l.a;
    }

    public GifCoverDownloader() {
        super(1);
    }
}
