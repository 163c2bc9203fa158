/*
 * Stateless zero-argument function that builds a new TicketTypeModel on each call;
 * TicketTypeViewModel passes the shared INSTANCE to LazyKt.lazy.
 */
package app.ticket.viewmodel;

import app.ticket.model.TicketTypeModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketTypeModelFactory extends Lambda<TicketTypeModel> implements Function0<TicketTypeModel> {
	public static final TicketTypeModelFactory INSTANCE = new TicketTypeModelFactory();

	public TicketTypeModelFactory() {
		super(0);
	}

	@Override
	public TicketTypeModel invoke() {
		return new TicketTypeModel();
	}
}
