/*
 * Kotlin no-argument function that returns a new LiveRecordRepository on each call;
 * LiveRecordViewModel hands its single INSTANCE to lazy, so the repository is made once, on first
 * use.
 */
package app.viewmodel.stream;

import app.guild.paging.LiveRecordRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveRecordRepositoryFactory extends Lambda<LiveRecordRepository> implements Function0<LiveRecordRepository> {
    public static final LiveRecordRepositoryFactory INSTANCE = new LiveRecordRepositoryFactory();

    public LiveRecordRepositoryFactory() {
        super(0);
    }

    @Override
    public final LiveRecordRepository invoke() {
        return new LiveRecordRepository();
    }
}
