/*
 * Stateless zero-argument function that builds a new TicketOrderModel on each call;
 * TicketOrderViewModel passes the shared INSTANCE to LazyKt.lazy.
 */
package app.ticket.viewmodel;

import app.ticket.model.TicketOrderModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketOrderModelFactory extends Lambda<TicketOrderModel> implements Function0<TicketOrderModel> {
	public static final TicketOrderModelFactory INSTANCE = new TicketOrderModelFactory();

	public TicketOrderModelFactory() {
		super(0);
	}

	@Override
	public TicketOrderModel invoke() {
		return new TicketOrderModel();
	}
}
