/*
 * A single shared no-argument function that returns a new LiveStreamRepository on every invoke.
 * RankingViewModel hands it to lazy so that its repository is built on first use.
 */
package app.ui.ranking;

import app.ranking.paging.LiveStreamRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelFactory extends Lambda<LiveStreamRepository> implements Function0<LiveStreamRepository> {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public LiveStreamRepository invoke() {
        return new LiveStreamRepository();
    }
}
