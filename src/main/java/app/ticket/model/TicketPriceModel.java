/*
 * Repository for ticket prices; it inherits all behavior from NetworkViewModel.
 */
package app.ticket.model;

import app.live.ui.NetworkViewModel;

public final class TicketPriceModel extends NetworkViewModel {
}
