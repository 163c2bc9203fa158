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

import n2.b.b;
import okhttp3.RequestBody;
import x2.a2.a;
import x2.a2.f;
import x2.a2.o;
import x2.a2.t;

public interface LiveStreamApi {
    Companion Companion = LiveStreamApi.Companion.INSTANCE;

    @o("livestream/vjConnect/disconnect")
    b<Transporter> disconnectVJConnect(@a VJConnectDisconnectBody body);

    @o("livestream/vcloud/deleteChannel")
    b<Transporter> deleteChannel(@a DeleteChannelBody body);

    /**
     * The channel list is fetched by a POST with a JSON body, not by a query GET.
     */
    @o("livestream/vcloud/channellist")
    b<ChannelsResponse> getChannelList(@a GetChannelListBody body);

    @o("livestream/trackWatchingTime")
    b<TrackWatchingTimeCover> trackWatchingTime(@a TrackWatchingTimeBody body);

    /**
     * endPk declares no parameters, so the request carries only the headers AuthInterceptor adds.
     */
    @o("livestream/pk/end")
    b<Transporter> endPk();

    /**
     * Accept, reject and disconnect each take their own body type, and reject uses a model class
     * rather than a body class.
     */
    @o("livestream/vjConnect/reject")
    b<Transporter> rejectVJConnect(@a VJConnectRejectModel body);

    /**
     * createChannel takes a prebuilt RequestBody, which Gson does not convert. The caller builds
     * its content.
     */
    @o("pub/createChannel.php")
    b<CreateChannelCover> createChannel(@a RequestBody body);

    @o("livestream/pk/audienceList")
    b<GetPKAudienceListCover> getPkAudienceList(@a PKAudienceListBody body);

    @f("banner/liveCategoryList")
    b<BannerCategoryCover> getBannerCategories();

    @f("livestream/pk/setting")
    b<PkSettingCover> getPkSetting();

    @o("livestream/fansPrivileges")
    b<LegionFanPrivilegeCover> getFanPrivileges(@a FansPrivilegesBody body);

    @o("livestream/vjConnect/connect")
    b<Transporter> acceptVJConnect(@a VJConnectAcceptBody body);

    @o("livestream/event/luckydraw")
    b<LuckyDrawCover> drawLuckyDraw(@a LuckyDrawBody body);

    @o("livestream/connectList")
    b<VJConnectListCover> getVJConnectList(@a VJConnectListModel model);

    @f("livestream/channelType")
    b<GetChannelTypeCover> getChannelTypes();

    /**
     * Muting returns ViewProfileCover, not Transporter like the other chatroom and connect calls.
     */
    @o("livestream/chatroom/mute")
    b<ViewProfileCover> muteChatroomUser(@a MuteBody body);

    /**
     * channelId goes in the query string of this GET.
     */
    @f("livestream/init")
    b<LiveStreamInitCover> getLiveStreamInit(@t("channelId") String channelId);

    @o("livestream/verifyPrivacyCode")
    b<Transporter> verifyPrivacyCode(@a VerifyPrivacyCodeBody body);

    @o("livestream/pk/start")
    b<Transporter> startPk(@a StartPkBody body);

    public static final class Companion {
        /**
         * getApi reads this delegate, which is built from LiveStreamApiProvider.INSTANCE.
         */
        public static final p2.c lazyApi$delegate = n2.b.q.a.E(LiveStreamApiProvider.INSTANCE);
        public static final LiveStreamApi.Companion INSTANCE = new LiveStreamApi.Companion();

        public final LiveStreamApi getApi() {
            return (LiveStreamApi) LiveStreamApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
