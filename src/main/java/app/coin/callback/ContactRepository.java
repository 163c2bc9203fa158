/*
 * Adds nothing to NetworkViewModel; all of its status fields and behaviour are inherited.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class ContactRepository extends NetworkViewModel {
}
