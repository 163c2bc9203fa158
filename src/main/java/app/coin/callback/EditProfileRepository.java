/*
 * A NetworkViewModel subtype with no members, used as ProfileViewModel's repository.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class EditProfileRepository extends NetworkViewModel {
}
