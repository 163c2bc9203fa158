/*
 * Declares the live-stream endpoints for Retrofit, covering channels, VJ connect requests, PK
 * matches, chat moderation, viewing statistics, events and category data. Each method returns a
 * cold Observable that issues its request on subscription and emits the parsed body. Typed body
 * objects are serialized to JSON by Gson, using the date pattern set in RetrofitFactory.
 * Companion.getInstance hands out one implementation, built lazily through LiveStreamApiProvider
 * and shared by all callers.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.body.FansPrivilegesBody;
import com.dravavel.whalelivestream.network.body.GetChannelListBody;
import com.dravavel.whalelivestream.network.body.LuckyDrawBody;
import com.dravavel.whalelivestream.network.body.MuteBody;
import com.dravavel.whalelivestream.network.body.PKAudienceListBody;
import com.dravavel.whalelivestream.network.body.StartPkBody;
import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody;
import com.dravavel.whalelivestream.network.body.VJConnectAcceptBody;
import com.dravavel.whalelivestream.network.body.VJConnectDisconnectBody;
import com.dravavel.whalelivestream.network.body.VJConnectListModel;
import com.dravavel.whalelivestream.network.body.VJConnectRejectModel;
import com.dravavel.whalelivestream.network.body.VerifyPrivacyCodeBody;
import com.dravavel.whalelivestream.network.response.BannerCategoryCover;
import com.dravavel.whalelivestream.network.response.ChannelsResponse;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.dravavel.whalelivestream.network.response.GetChannelTypeCover;
import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;
import com.dravavel.whalelivestream.network.response.LiveStreamInitCover;
import com.dravavel.whalelivestream.network.response.LuckyDrawCover;
import com.dravavel.whalelivestream.network.response.PkSettingCover;
import com.dravavel.whalelivestream.network.response.TrackWatchingTimeCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.VJConnectListCover;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveStreamApi {
    Companion Companion = LiveStreamApi.Companion.INSTANCE;

    @POST("livestream/vjConnect/disconnect")
    Observable<Transporter> disconnectVJConnect(@Body VJConnectDisconnectBody body);

    @POST("livestream/vcloud/deleteChannel")
    Observable<Transporter> deleteChannel(@Body DeleteChannelBody body);

    /**
     * The channel filter travels as a JSON POST body, not as query parameters.
     */
    @POST("livestream/vcloud/channellist")
    Observable<ChannelsResponse> getChannelList(@Body GetChannelListBody body);

    /**
     * The reply is parsed as a TrackWatchingTimeCover, not the plain Transporter that the connect
     * and PK actions return.
     */
    @POST("livestream/trackWatchingTime")
    Observable<TrackWatchingTimeCover> trackWatchingTime(@Body TrackWatchingTimeBody body);

    @POST("livestream/pk/end")
    Observable<Transporter> endPk();

    @POST("livestream/vjConnect/reject")
    Observable<Transporter> rejectVJConnect(@Body VJConnectRejectModel body);

    @POST("pub/createChannel.php")
    Observable<CreateChannelCover> createChannel(@Body RequestBody body);

    @POST("livestream/pk/audienceList")
    Observable<GetPKAudienceListCover> getPkAudienceList(@Body PKAudienceListBody body);

    @GET("banner/liveCategoryList")
    Observable<BannerCategoryCover> getBannerCategories();

    @GET("livestream/pk/setting")
    Observable<PkSettingCover> getPkSetting();

    @POST("livestream/fansPrivileges")
    Observable<LegionFanPrivilegeCover> getFanPrivileges(@Body FansPrivilegesBody body);

    @POST("livestream/vjConnect/connect")
    Observable<Transporter> acceptVJConnect(@Body VJConnectAcceptBody body);

    @POST("livestream/event/luckydraw")
    Observable<LuckyDrawCover> drawLuckyDraw(@Body LuckyDrawBody body);

    /**
     * The list query is posted as a JSON model, so its filters are not part of the URL.
     */
    @POST("livestream/connectList")
    Observable<VJConnectListCover> getVJConnectList(@Body VJConnectListModel model);

    @GET("livestream/channelType")
    Observable<GetChannelTypeCover> getChannelTypes();

    @POST("livestream/chatroom/mute")
    Observable<ViewProfileCover> muteChatroomUser(@Body MuteBody body);

    @GET("livestream/init")
    Observable<LiveStreamInitCover> getLiveStreamInit(@Query("channelId") String channelId);

    @POST("livestream/verifyPrivacyCode")
    Observable<Transporter> verifyPrivacyCode(@Body VerifyPrivacyCodeBody body);

    @POST("livestream/pk/start")
    Observable<Transporter> startPk(@Body StartPkBody body);

    public static final class Companion {
        /**
         * getInstance reads this delegate, which is built from LiveStreamApiProvider.INSTANCE.
         */
        public static final kotlin.Lazy lazyApi$delegate = kotlin.LazyKt.lazy(LiveStreamApiProvider.INSTANCE);
        public static final LiveStreamApi.Companion INSTANCE = new LiveStreamApi.Companion();

        public final LiveStreamApi getInstance() {
            return (LiveStreamApi) LiveStreamApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
