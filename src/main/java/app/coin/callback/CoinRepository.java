/*
 * A NetworkViewModel subtype with no members, used as CoinViewModel's repository.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class CoinRepository extends NetworkViewModel {
}
