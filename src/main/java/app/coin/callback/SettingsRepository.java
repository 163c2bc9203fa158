/*
 * A NetworkViewModel subtype with no members, used as SettingsViewModel's repository.
 */
package app.coin.callback;

import app.live.ui.NetworkViewModel;

public final class SettingsRepository extends NetworkViewModel {
}
