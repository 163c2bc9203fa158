package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.EnquiryListCover;

import app.live.core.module.helpdesk.repository.HelpDeskListRepository;
import app.live.core.module.helpdesk.repository.HelpDeskRepository;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnquiryListAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object liveData;

    public final Object invoke(final Object o) {
        switch (kind) {
        case 0:
        {
            final EnquiryListCover enquiryListCover = (EnquiryListCover) o;
            p2.r.c.i.e(enquiryListCover, "it");

            ((HelpDeskRepository) this.target).connectionStatus.g(ConnectionStatus.SUCCESS);
            ((i2.o.s) this.liveData).f(enquiryListCover);

            return Unit.INSTANCE;
        }
        case 1:
        {
            final EnquiryListCover enquiryListCover2 = (EnquiryListCover) o;
            p2.r.c.i.e(enquiryListCover2, "it");
            final Collection helpDeskList = enquiryListCover2.getHelpDeskList();

            final boolean isEmpty = helpDeskList == null || helpDeskList.isEmpty();

            final HelpDeskListRepository repository = (HelpDeskListRepository) this.target;

            ConnectionStatus connectionStatus = ConnectionStatus.EMPTY;
            i2.o.s<ConnectionStatus> connectionStatus2;

            if (!isEmpty) {
                connectionStatus2 = repository.connectionStatus;
                connectionStatus = ConnectionStatus.SUCCESS;
            }
            else {
                connectionStatus2 = repository.connectionStatus;
            }

            connectionStatus2.g(connectionStatus);
            ((i2.o.s) this.liveData).f(enquiryListCover2);

            return Unit.INSTANCE;
        }
        default:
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
