/*
 * Stateless zero-argument function that builds a new TicketPriceModel on each call;
 * TicketPriceViewModel passes the shared INSTANCE to LazyKt.lazy.
 */
package app.ticket.viewmodel;

import app.ticket.model.TicketPriceModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketPriceModelFactory extends Lambda<TicketPriceModel> implements Function0<TicketPriceModel> {
	public static final TicketPriceModelFactory INSTANCE = new TicketPriceModelFactory();

	public TicketPriceModelFactory() {
		super(0);
	}

	@Override
	public TicketPriceModel invoke() {
		return new TicketPriceModel();
	}
}
