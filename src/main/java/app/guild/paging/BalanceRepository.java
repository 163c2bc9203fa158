/*
 * Adds nothing to NetworkViewModel; BalanceProfitHandler posts to its inherited connectionStatus.
 */
package app.guild.paging;

import app.live.ui.NetworkViewModel;

public final class BalanceRepository extends NetworkViewModel {
}
