/*
 * Success handler for a ticket type request: it sets the model's connection status to SUCCESS and
 * hands the non-null cover to the target LiveData.
 */
package app.ticket.model;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.TicketTypeCover;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketCoverCallback extends Lambda<Unit> implements Function1<TicketTypeCover, Unit> {
	public final TicketTypeModel typeModel;
	public final MutableLiveData target;

	public TicketCoverCallback(TicketTypeModel typeModel, MutableLiveData target) {
		super(1);
		this.typeModel = typeModel;
		this.target = target;
	}

	@Override
	public Unit invoke(TicketTypeCover cover) {
		TicketTypeCover it = cover;
		Intrinsics.checkNotNullParameter(it, "it");
		typeModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
		// setValue needs the main thread and delivers at once, while the postValue above is
		// queued, so observers of target can see the cover before the status update.
		target.setValue(it);
		return Unit.INSTANCE;
	}
}
