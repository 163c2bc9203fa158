/*
 * A NetworkViewModel subclass that declares nothing of its own.
 */
package app.following;

import app.live.ui.NetworkViewModel;

public final class SettingsViewModel extends NetworkViewModel {
}
