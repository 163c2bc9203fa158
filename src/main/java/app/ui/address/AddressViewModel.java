/*
 * Adds nothing of its own; the connectionStatus that the address handlers post to is inherited
 * from NetworkViewModel.
 */
package app.ui.address;

import app.live.ui.NetworkViewModel;

public final class AddressViewModel extends NetworkViewModel {
}
