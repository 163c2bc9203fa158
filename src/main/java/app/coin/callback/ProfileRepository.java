/*
 * A NetworkViewModel subtype with no members; UserRepositoryFactory builds instances of it.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class ProfileRepository extends NetworkViewModel {
}
