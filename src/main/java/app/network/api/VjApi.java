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

  @x2.a2.f("vj/submitFansBadge")
  n2.b.b<Transporter> submitFansBadge(@x2.a2.t("badgeNickname") String badgeNickname);

  /**
   * GuildParam is shared by getGuildList, signGuild and getGuildInfo, so a field added for one is
   * sent by all three.
   */
  @x2.a2.o("guild/guildList")
  n2.b.b<SigningGuildListCover> getGuildList(@x2.a2.a GuildParam param);

  @x2.a2.o("vj/wearBadge")
  n2.b.b<Transporter> wearBadge(@x2.a2.a WearBadgeParam body);

  @x2.a2.f("vj/live/record/options")
  n2.b.b<LiveRecordOptionListCover> getLiveRecordOptions();

  @x2.a2.f("coin/balance/profit")
  n2.b.b<BalanceProfitCover> getBalanceProfit();

  /**
   * page and pageSize are primitive ints in these paged calls, so a value is always supplied.
   */
  @x2.a2.f("vj/memberFansList")
  n2.b.b<LegionFanListCover> getFansList(
      @x2.a2.t("page") int page,
      @x2.a2.t("pageSize") int pageSize,
      @x2.a2.t("memberId") String memberId);

  /**
   * Paged by startIndex rather than page, as getLiveRecords is; the query names differ from the
   * page-based calls.
   */
  @x2.a2.f("coin/history/profit")
  n2.b.b<ProfitHistoryCover> getProfitHistory(
      @x2.a2.t("startIndex") int startIndex,
      @x2.a2.t("pageSize") int pageSize);

  /**
   * The arguments are named offset and size but are sent as page and pageSize.
   */
  @x2.a2.f("vj/fansBadgeList")
  n2.b.b<FansBadgeListCover> getFansBadgeList(@x2.a2.t("page") int offset, @x2.a2.t("pageSize") int size);

  @x2.a2.f("vj/fansBadge")
  n2.b.b<FansBadgeCover> getFansBadge();

  /**
   * Takes FollowingListParam, the same body type ProfileApi uses for follower and following lists.
   */
  @x2.a2.o("vj/garneRoRanking")
  n2.b.b<GarneRoRankingCover> getGarneRoRanking(@x2.a2.a FollowingListParam param);

  @x2.a2.f("vj/garneRoHistory")
  n2.b.b<GetGarneRoHistoryCover> getGarneRoHistory(
      @x2.a2.t("page") int page,
      @x2.a2.t("pageSize") int pageSize);

  /**
   * The range type and both dates are plain strings; no format is checked here.
   */
  @x2.a2.f("vj/live/record")
  n2.b.b<LiveRecordCover> getLiveRecords(
      @x2.a2.t("startIndex") int startIndex,
      @x2.a2.t("pageSize") int pageSize,
      @x2.a2.t("dateRangeType") String dateRangeType,
      @x2.a2.t("dateFrom") String dateFrom,
      @x2.a2.t("dateTo") String dateTo);

  @x2.a2.f("vj/fansBadgeHistory")
  n2.b.b<LegionFanBadgeHistoryCover> getFansBadgeHistory(
      @x2.a2.t("page") int page,
      @x2.a2.t("pageSize") int pageSize);

  /**
   * Same path as setGarneRo below. The path is read here and written there with GarneRoBody.
   */
  @x2.a2.f("vj/garneRo")
  n2.b.b<GetGarneRoCover> getGarneRo();

  @x2.a2.f("vj/fansBadgeInfo")
  n2.b.b<FanBadgeInfoCover> getFansBadgeInfo();

  @x2.a2.o("guild/signingGuild")
  n2.b.b<Transporter> signGuild(@x2.a2.a GuildParam param);

  @x2.a2.f("vj/guild")
  n2.b.b<SigningGuildCover> getSigningGuild();

  @x2.a2.o("guild/guildInfo")
  n2.b.b<GuildInfoCover> getGuildInfo(@x2.a2.a GuildParam body);

  @x2.a2.o("vj/setRoles")
  n2.b.b<Transporter> setRoles(@x2.a2.a FanParam body);

  @x2.a2.o("vj/garneRo")
  n2.b.b<Transporter> setGarneRo(@x2.a2.a GarneRoBody body);

  public final class VjApiCompanion {

    public static final VjApiCompanion INSTANCE = new VjApiCompanion();

    // Service instance, created on first access
    public static final p2.c api = n2.b.q.a.E(VjApiProvider.INSTANCE);

    public final VjApi getApi() {
      return (VjApi) api.getValue();
    }
  }
}
