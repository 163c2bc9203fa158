/*
 * Empty subclass; report callbacks use its inherited connectionStatus and message.
 */
package app.gift.viewmodel;

import app.live.ui.NetworkViewModel;

public final class ReportRepository extends NetworkViewModel {
}
