/*
 * View model whose repository is a lazily built TicketTypeModel. getRepository and getModel return
 * the same instance, created on the first call to either, and getModel gives callers the typed
 * reference without a cast.
 */
package app.ticket.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ticket.model.TicketTypeModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class TicketTypeViewModel extends BaseViewModel {
	public final Lazy model = LazyKt.lazy(TicketTypeModelFactory.INSTANCE);

	public TicketTypeViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}

	@Override
	public NetworkViewModel getRepository() {
		return getModel();
	}

	public final TicketTypeModel getModel() {
		return (TicketTypeModel) model.getValue();
	}
}
