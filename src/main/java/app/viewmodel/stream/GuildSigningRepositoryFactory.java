/*
 * Kotlin no-argument function that makes a new SigningGuildRepository on each call; GuildViewModel
 * passes its single INSTANCE to lazy, so the repository is built only on first access.
 */
package app.viewmodel.stream;

import app.guild.paging.SigningGuildRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuildSigningRepositoryFactory extends Lambda<SigningGuildRepository> implements Function0<SigningGuildRepository> {
    public static final GuildSigningRepositoryFactory INSTANCE = new GuildSigningRepositoryFactory();

    public GuildSigningRepositoryFactory() {
        super(0);
    }

    @Override
    public final SigningGuildRepository invoke() {
        return new SigningGuildRepository();
    }
}
