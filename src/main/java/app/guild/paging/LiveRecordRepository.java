/*
 * Empty NetworkViewModel subclass; LiveRecordOptionHandler sets its inherited connectionStatus to
 * SUCCESS.
 */
package app.guild.paging;

import app.live.ui.NetworkViewModel;

public final class LiveRecordRepository extends NetworkViewModel {
}
