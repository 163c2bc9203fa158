/*
 * View model whose repository is a TicketOrderModel. The model is built by the factory on the
 * first getRepository call and then reused, through Kotlin's default synchronized lazy.
 */
package app.ticket.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ticket.model.TicketOrderModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class TicketOrderViewModel extends BaseViewModel {
	public final Lazy model = LazyKt.lazy(TicketOrderModelFactory.INSTANCE);

	public TicketOrderViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}

	@Override
	public NetworkViewModel getRepository() {
		return (TicketOrderModel) model.getValue();
	}
}
