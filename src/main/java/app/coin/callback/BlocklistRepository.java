/*
 * A NetworkViewModel subtype with no members, used as BlocklistViewModel's repository.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class BlocklistRepository extends NetworkViewModel {
}
