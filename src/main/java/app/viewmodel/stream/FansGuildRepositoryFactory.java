/*
 * Kotlin no-argument function that makes a new GuildRepository on each call; FansViewModel passes
 * its single INSTANCE to lazy, so the repository is built only on first use.
 */
package app.viewmodel.stream;

import app.guild.paging.GuildRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansGuildRepositoryFactory extends Lambda<GuildRepository> implements Function0<GuildRepository> {
    public static final FansGuildRepositoryFactory INSTANCE = new FansGuildRepositoryFactory();

    public FansGuildRepositoryFactory() {
        super(0);
    }

    @Override
    public final GuildRepository invoke() {
        return new GuildRepository();
    }
}
