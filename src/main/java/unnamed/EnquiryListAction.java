/*
 * Success handler for an enquiry list request: it updates the owning model's connection status,
 * then stores the received EnquiryListCover in a MutableLiveData. Kind 0 always reports SUCCESS.
 * Kind 1 reports EMPTY when the help desk list is null or empty, and SUCCESS otherwise.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.EnquiryListCover;

import app.ticket.model.TicketOrderModel;
import app.ticket.model.TicketPriceModel;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnquiryListAction extends Lambda implements Function1 {
    public final int kind;
    /**
     * The model whose connection status is updated: a TicketPriceModel for kind 0 and a
     * TicketOrderModel for kind 1.
     */
    public final Object target;
    /**
     * The MutableLiveData that receives the response; setValue on it must run on the main thread.
     */
    public final Object liveData;

    public final Object invoke(final Object o) {
        switch (kind) {
        case 0:
        {
            final EnquiryListCover enquiryListCover = (EnquiryListCover) o;
            // postValue queues the status for the main thread, while setValue stores the cover at
            // once, so observers see the data before the status change.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enquiryListCover, "it");

            ((TicketPriceModel) this.target).connectionStatus.postValue(ConnectionStatus.SUCCESS);
            ((androidx.lifecycle.MutableLiveData) this.liveData).setValue(enquiryListCover);

            return Unit.INSTANCE;
        }
        case 1:
        {
            final EnquiryListCover enquiryListCover2 = (EnquiryListCover) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enquiryListCover2, "it");
            final Collection helpDeskList = enquiryListCover2.getHelpDeskList();

            // Null and empty are treated alike; both lead to EMPTY.
            final boolean isEmpty = helpDeskList == null || helpDeskList.isEmpty();

            final TicketOrderModel repository = (TicketOrderModel) this.target;

            ConnectionStatus connectionStatus = ConnectionStatus.EMPTY;
            androidx.lifecycle.MutableLiveData<ConnectionStatus> connectionStatus2;

            // For example, a cover with two help desk entries posts SUCCESS, and one with none
            // posts EMPTY.
            if (!isEmpty) {
                connectionStatus2 = repository.connectionStatus;
                connectionStatus = ConnectionStatus.SUCCESS;
            }
            else {
                connectionStatus2 = repository.connectionStatus;
            }

            connectionStatus2.postValue(connectionStatus);
            ((androidx.lifecycle.MutableLiveData) this.liveData).setValue(enquiryListCover2);

            return Unit.INSTANCE;
        }
        default:
            // Other kinds throw a NullPointerException.
            throw null;
        }
    }

    public EnquiryListAction(final int kind, final Object target, final Object liveData) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.liveData = liveData;
    }
}
