/*
 * Declares the help desk endpoints for Retrofit: enquiries, ticket image upload and ticket types.
 * One lazily built implementation is shared through Companion.getInstance.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.response.EnquiryListCover;
import com.dravavel.whalelivestream.network.response.TicketTypeCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HelpDeskApi {
    public static final Companion Companion = HelpDeskApi.Companion.INSTANCE;

    @GET("helpDesk/info")
    Observable<EnquiryListCover> getEnquiryList(@Query("ticketId") String ticketId, @Query("ticketTypeId") String ticketTypeId);

    @GET("helpDesk/info")
    Observable<EnquiryListCover> getTicketInfo();

    @POST("helpDeskTicketImageUpload.php")
    Observable<Transporter> uploadTicketImage(@Body RequestBody body, @Query("ticketId") String ticketId, @Query("ticketTypeId") String ticketTypeId, @Query("subject") String subject, @Query("message") String message);

    @GET("helpDesk/info/ticketType")
    Observable<TicketTypeCover> getTicketTypes();

    public static final class Companion {
        public static final kotlin.Lazy lazyApi$delegate = kotlin.LazyKt.lazy(HelpDeskApiProvider.INSTANCE);
        public static final HelpDeskApi.Companion INSTANCE = new HelpDeskApi.Companion();

        public final HelpDeskApi getInstance() {
            return (HelpDeskApi) HelpDeskApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
