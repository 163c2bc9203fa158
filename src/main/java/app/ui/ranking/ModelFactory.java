package app.ui.ranking;

import app.ranking.paging.LiveStreamRepository;

import p2.r.b.a;
import p2.r.c.j;

/**
 * Every invoke builds a new LiveStreamRepository, so only the holder that calls it decides how
 * many exist.
 */
public final class ModelFactory extends j implements a<LiveStreamRepository> {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override // p2.r.b.a
    public LiveStreamRepository invoke() {
        return new LiveStreamRepository();
    }
}
