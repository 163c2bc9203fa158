package app.network.api;

import com.dravavel.whalelivestream.network.response.EnquiryListCover;
import com.dravavel.whalelivestream.network.response.TicketTypeCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import n2.b.b;
import okhttp3.RequestBody;
import x2.a2.a;
import x2.a2.f;
import x2.a2.o;
import x2.a2.t;

public interface HelpDeskApi {
    public static final Companion Companion = HelpDeskApi.Companion.INSTANCE;

    /**
     * getEnquiryList and getTicketInfo call the same path. getTicketInfo sends neither ticketId
     * nor ticketTypeId.
     */
    @f("helpDesk/info")
    b<EnquiryListCover> getEnquiryList(@t("ticketId") String ticketId, @t("ticketTypeId") String ticketTypeId);

    @f("helpDesk/info")
    b<EnquiryListCover> getTicketInfo();

    /**
     * The image is sent as a raw RequestBody that Gson does not convert. Ticket fields, including
     * message, go in the query string.
     */
    @o("helpDeskTicketImageUpload.php")
    b<Transporter> uploadTicketImage(@a RequestBody body, @t("ticketId") String ticketId, @t("ticketTypeId") String ticketTypeId, @t("subject") String subject, @t("message") String message);

    @f("helpDesk/info/ticketType")
    b<TicketTypeCover> getTicketTypes();

    public static final class Companion {
        public static final p2.c lazyApi$delegate = n2.b.q.a.E(HelpDeskApiProvider.INSTANCE);
        public static final HelpDeskApi.Companion INSTANCE = new HelpDeskApi.Companion();

        public final HelpDeskApi getApi() {
            return (HelpDeskApi) HelpDeskApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
