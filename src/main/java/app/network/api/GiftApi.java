/*
 * Declares the gift and point-ranking HTTP endpoints as a Retrofit service whose methods each
 * return an RxJava Observable, and keeps one implementation in a nested companion. The companion's
 * Lazy runs GiftApiProvider on the first getInstance call and returns that cached service on every
 * later call.
 */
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

  @retrofit2.http.POST("point/leaderboard")
  io.reactivex.Observable<GetLeaderBoardCover> getLeaderBoard(@retrofit2.http.Body GetLeaderBoardBody body);

  /**
   * The version argument replaces the {version} segment of the path, so passing "3" requests
   * point/gifGift/3.
   */
  @retrofit2.http.GET("point/gifGift/{version}")
  io.reactivex.Observable<GifContentCover> getGifGift(@retrofit2.http.Path("version") String version);

  @retrofit2.http.GET("point/gift")
  io.reactivex.Observable<GiftsCover> getGifts();

  /**
   * Same path as getGifts; only the HTTP method and the SendGiftParam body tell sending apart from
   * listing.
   */
  @retrofit2.http.POST("point/gift")
  io.reactivex.Observable<SendGiftCover> sendGift(@retrofit2.http.Body SendGiftParam body);

  @retrofit2.http.POST("point/giftRanking")
  io.reactivex.Observable<PointRankingCover> getPointRanking(@retrofit2.http.Body PointRankingParam body);

  @retrofit2.http.POST("point/giftRanking/personal")
  io.reactivex.Observable<PointRankingCover> getPersonalPointRanking(@retrofit2.http.Body PointRankingParam body);

  final class GiftApiCompanion {

    public static final GiftApiCompanion INSTANCE = new GiftApiCompanion();

    // Service instance, created on first access
    public static final kotlin.Lazy api = kotlin.LazyKt.lazy(GiftApiProvider.INSTANCE);

    public final GiftApi getInstance() {
      // The cast is needed because the Lazy field is declared raw.
      return (GiftApi) api.getValue();
    }
  }
}
