/*
 * Adds nothing to NetworkViewModel; FansBadgeHandler posts to its inherited connectionStatus.
 */
package app.guild.paging;

import app.live.ui.NetworkViewModel;

public final class GuildRepository extends NetworkViewModel {
}
