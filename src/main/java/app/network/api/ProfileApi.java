/*
 * Declares profile, follow, block, search and daily check-in endpoints as a Retrofit service whose
 * methods return RxJava Observables, each subscription issuing its own request. One implementation
 * is created lazily by ProfileApiProvider through the companion's Lazy and reused by every
 * getInstance call.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.body.BlockBody;
import com.dravavel.whalelivestream.network.body.ChannelListParam;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.body.FollowingListParam;
import com.dravavel.whalelivestream.network.body.SearchResultParam;
import com.dravavel.whalelivestream.network.response.BlocklistCover;
import com.dravavel.whalelivestream.network.response.ChannelsResponse;
import com.dravavel.whalelivestream.network.response.DailyCheckInCover;
import com.dravavel.whalelivestream.network.response.SearchHistoryCover;
import com.dravavel.whalelivestream.network.response.SearchResultCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

public interface ProfileApi {

  ProfileApiCompanion Companion = ProfileApiCompanion.INSTANCE;

  @retrofit2.http.POST("profile/followerList")
  io.reactivex.Observable<SearchResultCover> getFollowers(@retrofit2.http.Body FollowingListParam body);

  /**
   * The keyword travels as a URL-encoded query parameter, not in a body, even though the call
   * changes server state.
   */
  @retrofit2.http.GET("profile/removeSearchHistory")
  io.reactivex.Observable<Transporter> removeSearchHistory(@retrofit2.http.Query("keyword") String keyword);

  /**
   * Both IDs are separate query parameters; either one passed as null is omitted from the URL
   * rather than sent empty.
   */
  @retrofit2.http.GET("profile/viewProfile")
  io.reactivex.Observable<ViewProfileCover> viewProfile(@retrofit2.http.Query("memberId") String memberId, @retrofit2.http.Query("channelId") String channelId);

  @retrofit2.http.POST("profile/followingList")
  io.reactivex.Observable<SearchResultCover> getFollowing(@retrofit2.http.Body FollowingListParam body);

  @retrofit2.http.POST("profile/channellist")
  io.reactivex.Observable<ChannelsResponse> getChannelList(@retrofit2.http.Body ChannelListParam body);

  /**
   * Boxed Integers let a caller leave a value off the request, so getBlockList(2, null) sends only
   * page=2.
   */
  @retrofit2.http.GET("profile/blockList")
  io.reactivex.Observable<BlocklistCover> getBlockList(@retrofit2.http.Query("page") Integer page, @retrofit2.http.Query("pageSize") Integer pageSize);

  @retrofit2.http.POST("profile/block")
  io.reactivex.Observable<Transporter> blockUser(@retrofit2.http.Body BlockBody body);

  /**
   * getDailyCheckIn uses GET on this same path and returns a DailyCheckInCover; this POST declares
   * no body, so Retrofit sends an empty one.
   */
  @retrofit2.http.POST("profile/dailyCheckIn")
  io.reactivex.Observable<Transporter> dailyCheckIn();

  @retrofit2.http.POST("profile/search")
  io.reactivex.Observable<SearchResultCover> searchProfiles(@retrofit2.http.Body SearchResultParam body);

  @retrofit2.http.GET("profile/searchHistory")
  io.reactivex.Observable<SearchHistoryCover> getSearchHistory();

  @retrofit2.http.GET("profile/dailyCheckIn")
  io.reactivex.Observable<DailyCheckInCover> getDailyCheckIn();

  @retrofit2.http.POST("profile/follow")
  io.reactivex.Observable<Transporter> follow(@retrofit2.http.Body FollowParam body);

  final class ProfileApiCompanion {

    public static final ProfileApiCompanion INSTANCE = new ProfileApiCompanion();

    // Service instance, created on first access
    public static final kotlin.Lazy api = kotlin.LazyKt.lazy(ProfileApiProvider.INSTANCE);

    public final ProfileApi getInstance() {
      // The cast is needed because the Lazy is raw; Kotlin's lazy defaults to synchronized mode,
      // so a concurrent first call waits while ProfileApiProvider builds the service.
      return (ProfileApi) api.getValue();
    }
  }
}
