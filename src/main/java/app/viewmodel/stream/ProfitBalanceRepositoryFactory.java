/*
 * Kotlin no-argument function that builds a new BalanceRepository on each call; ProfitViewModel
 * hands its single INSTANCE to lazy, so the repository is created only once, when first needed.
 */
package app.viewmodel.stream;

import app.guild.paging.BalanceRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfitBalanceRepositoryFactory extends Lambda<BalanceRepository> implements Function0<BalanceRepository> {
    public static final ProfitBalanceRepositoryFactory INSTANCE = new ProfitBalanceRepositoryFactory();

    public ProfitBalanceRepositoryFactory() {
        super(0);
    }

    @Override
    public final BalanceRepository invoke() {
        return new BalanceRepository();
    }
}
