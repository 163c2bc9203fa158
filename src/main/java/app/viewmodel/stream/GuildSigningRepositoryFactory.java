package app.viewmodel.stream;

import app.guild.paging.SigningGuildRepository;

import p2.r.b.Function0;
import p2.r.c.Lambda;

/**
 * Stateless supplier for the lazy holder. Each invoke returns a new SigningGuildRepository, so the
 * shared INSTANCE shares no repository.
 */
public final class GuildSigningRepositoryFactory extends Lambda implements Function0<SigningGuildRepository> {
    public static final GuildSigningRepositoryFactory INSTANCE = new GuildSigningRepositoryFactory();

    public GuildSigningRepositoryFactory() {
        super(0);
    }

    @Override
    public final SigningGuildRepository invoke() {
        return new SigningGuildRepository();
    }
}
