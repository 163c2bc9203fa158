/*
 * Declares streamer-side endpoints for fan badges, fan roles, guilds, live records, profit history
 * and the garneRo setting as a Retrofit service returning RxJava Observables. Paging differs by
 * endpoint: some calls take a page number, others a startIndex, and the query names come from the
 * annotations, not the Java parameter names. The companion keeps one implementation, built lazily
 * by VjApiProvider on the first getInstance call.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.body.FanParam;
import com.dravavel.whalelivestream.network.body.FollowingListParam;
import com.dravavel.whalelivestream.network.body.GuildParam;
import com.dravavel.whalelivestream.network.body.GarneRoBody;
import com.dravavel.whalelivestream.network.body.WearBadgeParam;
import com.dravavel.whalelivestream.network.response.BalanceProfitCover;
import com.dravavel.whalelivestream.network.response.FanBadgeInfoCover;
import com.dravavel.whalelivestream.network.response.FansBadgeCover;
import com.dravavel.whalelivestream.network.response.FansBadgeListCover;
import com.dravavel.whalelivestream.network.response.GetGarneRoCover;
import com.dravavel.whalelivestream.network.response.GetGarneRoHistoryCover;
import com.dravavel.whalelivestream.network.response.GuildInfoCover;
import com.dravavel.whalelivestream.network.response.LegionFanBadgeHistoryCover;
import com.dravavel.whalelivestream.network.response.LegionFanListCover;
import com.dravavel.whalelivestream.network.response.LiveRecordCover;
import com.dravavel.whalelivestream.network.response.LiveRecordOptionListCover;
import com.dravavel.whalelivestream.network.response.ProfitHistoryCover;
import com.dravavel.whalelivestream.network.response.SigningGuildCover;
import com.dravavel.whalelivestream.network.response.SigningGuildListCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.GarneRoRankingCover;

public interface VjApi {

  VjApiCompanion Companion = VjApiCompanion.INSTANCE;

  /**
   * The nickname is a single query value, so Retrofit percent-encodes spaces and non-ASCII
   * characters in it.
   */
  @retrofit2.http.GET("vj/submitFansBadge")
  io.reactivex.Observable<Transporter> submitFansBadge(@retrofit2.http.Query("badgeNickname") String badgeNickname);

  /**
   * getGuildList, signGuild and getGuildInfo share the GuildParam body type, so a change to that
   * class affects all three requests.
   */
  @retrofit2.http.POST("guild/guildList")
  io.reactivex.Observable<SigningGuildListCover> getGuildList(@retrofit2.http.Body GuildParam param);

  @retrofit2.http.POST("vj/wearBadge")
  io.reactivex.Observable<Transporter> wearBadge(@retrofit2.http.Body WearBadgeParam body);

  @retrofit2.http.GET("vj/live/record/options")
  io.reactivex.Observable<LiveRecordOptionListCover> getLiveRecordOptions();

  @retrofit2.http.GET("coin/balance/profit")
  io.reactivex.Observable<BalanceProfitCover> getBalanceProfit();

  /**
   * page and pageSize are primitive ints, so they are always sent, even when 0; memberId is
   * dropped when null.
   */
  @retrofit2.http.GET("vj/memberFansList")
  io.reactivex.Observable<LegionFanListCover> getFansList(
      @retrofit2.http.Query("page") int page,
      @retrofit2.http.Query("pageSize") int pageSize,
      @retrofit2.http.Query("memberId") String memberId);

  /**
   * Takes startIndex rather than a page number, as getLiveRecords does.
   */
  @retrofit2.http.GET("coin/history/profit")
  io.reactivex.Observable<ProfitHistoryCover> getProfitHistory(
      @retrofit2.http.Query("startIndex") int startIndex,
      @retrofit2.http.Query("pageSize") int pageSize);

  /**
   * The Java parameter is named offset but is sent as the page query value, and size is sent as
   * pageSize.
   */
  @retrofit2.http.GET("vj/fansBadgeList")
  io.reactivex.Observable<FansBadgeListCover> getFansBadgeList(@retrofit2.http.Query("page") int offset, @retrofit2.http.Query("pageSize") int size);

  @retrofit2.http.GET("vj/fansBadge")
  io.reactivex.Observable<FansBadgeCover> getFansBadge();

  /**
   * Reuses FollowingListParam, the same body type ProfileApi posts for its follower and following
   * lists.
   */
  @retrofit2.http.POST("vj/garneRoRanking")
  io.reactivex.Observable<GarneRoRankingCover> getGarneRoRanking(@retrofit2.http.Body FollowingListParam param);

  @retrofit2.http.GET("vj/garneRoHistory")
  io.reactivex.Observable<GetGarneRoHistoryCover> getGarneRoHistory(
      @retrofit2.http.Query("page") int page,
      @retrofit2.http.Query("pageSize") int pageSize);

  /**
   * dateRangeType, dateFrom and dateTo are each left out of the URL when null, while startIndex
   * and pageSize always appear.
   */
  @retrofit2.http.GET("vj/live/record")
  io.reactivex.Observable<LiveRecordCover> getLiveRecords(
      @retrofit2.http.Query("startIndex") int startIndex,
      @retrofit2.http.Query("pageSize") int pageSize,
      @retrofit2.http.Query("dateRangeType") String dateRangeType,
      @retrofit2.http.Query("dateFrom") String dateFrom,
      @retrofit2.http.Query("dateTo") String dateTo);

  /**
   * Page-numbered, like getGarneRoHistory and getFansList.
   */
  @retrofit2.http.GET("vj/fansBadgeHistory")
  io.reactivex.Observable<LegionFanBadgeHistoryCover> getFansBadgeHistory(
      @retrofit2.http.Query("page") int page,
      @retrofit2.http.Query("pageSize") int pageSize);

  /**
   * Same path as setGarneRo below. The path is read here and written there with GarneRoBody.
   */
  @retrofit2.http.GET("vj/garneRo")
  io.reactivex.Observable<GetGarneRoCover> getGarneRo();

  @retrofit2.http.GET("vj/fansBadgeInfo")
  io.reactivex.Observable<FanBadgeInfoCover> getFansBadgeInfo();

  @retrofit2.http.POST("guild/signingGuild")
  io.reactivex.Observable<Transporter> signGuild(@retrofit2.http.Body GuildParam param);

  @retrofit2.http.GET("vj/guild")
  io.reactivex.Observable<SigningGuildCover> getSigningGuild();

  /**
   * Uses POST rather than GET, so the guild selection travels in the body instead of the URL.
   */
  @retrofit2.http.POST("guild/guildInfo")
  io.reactivex.Observable<GuildInfoCover> getGuildInfo(@retrofit2.http.Body GuildParam body);

  @retrofit2.http.POST("vj/setRoles")
  io.reactivex.Observable<Transporter> setRoles(@retrofit2.http.Body FanParam body);

  @retrofit2.http.POST("vj/garneRo")
  io.reactivex.Observable<Transporter> setGarneRo(@retrofit2.http.Body GarneRoBody body);

  public final class VjApiCompanion {

    public static final VjApiCompanion INSTANCE = new VjApiCompanion();

    // Service instance, created on first access
    public static final kotlin.Lazy api = kotlin.LazyKt.lazy(VjApiProvider.INSTANCE);

    public final VjApi getInstance() {
      // The cast is needed because the Lazy field is raw; every call after the first returns the
      // same cached service.
      return (VjApi) api.getValue();
    }
  }
}
