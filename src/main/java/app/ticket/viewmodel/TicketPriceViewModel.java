/*
 * View model whose repository is a TicketPriceModel. The model is built by the factory on the
 * first getRepository call and then reused, through Kotlin's default synchronized lazy.
 */
package app.ticket.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ticket.model.TicketPriceModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class TicketPriceViewModel extends BaseViewModel {
	public final Lazy model = LazyKt.lazy(TicketPriceModelFactory.INSTANCE);

	public TicketPriceViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}

	@Override
	public NetworkViewModel getRepository() {
		return (TicketPriceModel) model.getValue();
	}
}
