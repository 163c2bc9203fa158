package app.network.api;

import com.dravavel.whalelivestream.network.body.GetLeaderBoardBody;
import com.dravavel.whalelivestream.network.body.PointRankingParam;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.GetLeaderBoardCover;
import com.dravavel.whalelivestream.network.response.GifContentCover;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import com.dravavel.whalelivestream.network.response.PointRankingCover;
import com.dravavel.whalelivestream.network.response.SendGiftCover;

public interface GiftApi {

  GiftApiCompanion Companion = GiftApiCompanion.INSTANCE;

  @x2.a2.o("point/leaderboard")
  n2.b.b<GetLeaderBoardCover> getLeaderBoard(@x2.a2.a GetLeaderBoardBody body);

  /**
   * The name "version" must match the {version} placeholder in the path.
   */
  @x2.a2.f("point/gifGift/{version}")
  n2.b.b<GifContentCover> getGifGift(@x2.a2.s("version") String version);

  /**
   * Same path as sendGift below, told apart only by the annotation, so editing one path string
   * leaves the other unchanged.
   */
  @x2.a2.f("point/gift")
  n2.b.b<GiftsCover> getGifts();

  @x2.a2.o("point/gift")
  n2.b.b<SendGiftCover> sendGift(@x2.a2.a SendGiftParam body);

  /**
   * The personal ranking below uses the same param and cover types, so a change to either type
   * affects both calls.
   */
  @x2.a2.o("point/giftRanking")
  n2.b.b<PointRankingCover> getPointRanking(@x2.a2.a PointRankingParam body);

  @x2.a2.o("point/giftRanking/personal")
  n2.b.b<PointRankingCover> getPersonalPointRanking(@x2.a2.a PointRankingParam body);

  final class GiftApiCompanion {

    public static final GiftApiCompanion INSTANCE = new GiftApiCompanion();

    // Service instance, created on first access
    public static final p2.c api = n2.b.q.a.E(GiftApiProvider.INSTANCE);

    public final GiftApi getApi() {
      return (GiftApi) api.getValue();
    }
  }
}
