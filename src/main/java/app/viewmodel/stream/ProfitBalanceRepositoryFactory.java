package app.viewmodel.stream;

import app.guild.paging.BalanceRepository;

import p2.r.b.Function0;
import p2.r.c.Lambda;

/**
 * Stateless supplier for the lazy holder. Each invoke returns a new BalanceRepository, so the
 * shared INSTANCE shares no repository.
 */
public final class ProfitBalanceRepositoryFactory extends Lambda implements Function0<BalanceRepository> {
    public static final ProfitBalanceRepositoryFactory INSTANCE = new ProfitBalanceRepositoryFactory();

    public ProfitBalanceRepositoryFactory() {
        super(0);
    }

    @Override
    public final BalanceRepository invoke() {
        return new BalanceRepository();
    }
}
