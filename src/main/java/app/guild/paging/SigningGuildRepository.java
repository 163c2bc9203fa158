/*
 * Empty NetworkViewModel subclass; SigningGuildHandler posts SUCCESS or EMPTY to its
 * connectionStatus.
 */
package app.guild.paging;

import app.live.ui.NetworkViewModel;

public final class SigningGuildRepository extends NetworkViewModel {
}
