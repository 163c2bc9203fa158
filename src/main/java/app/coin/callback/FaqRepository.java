/*
 * A NetworkViewModel subtype with no members, used as FaqViewModel's repository.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class FaqRepository extends NetworkViewModel {
}
