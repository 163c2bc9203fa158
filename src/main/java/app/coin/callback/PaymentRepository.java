/*
 * A NetworkViewModel subtype with no members, used as PaymentViewModel's repository.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class PaymentRepository extends NetworkViewModel {
}
