package app.viewmodel.stream;

import app.guild.paging.GuildRepository;

import p2.r.b.Function0;
import p2.r.c.Lambda;

/**
 * Stateless supplier for the lazy holder. Each invoke builds a new GuildRepository, so sharing
 * INSTANCE shares no repository.
 */
public final class FansGuildRepositoryFactory extends Lambda implements Function0<GuildRepository> {
    public static final FansGuildRepositoryFactory INSTANCE = new FansGuildRepositoryFactory();

    public FansGuildRepositoryFactory() {
        super(0);
    }

    @Override
    public final GuildRepository invoke() {
        return new GuildRepository();
    }
}
