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

  /**
   * getFollowers and getFollowing take the same param and return type and differ only in path.
   */
  @x2.a2.o("profile/followerList")
  n2.b.b<SearchResultCover> getFollowers(@x2.a2.a FollowingListParam body);

  @x2.a2.f("profile/removeSearchHistory")
  n2.b.b<Transporter> removeSearchHistory(@x2.a2.t("keyword") String keyword);

  /**
   * Both ids are strings sent as memberId and channelId, with memberId first. Swapped arguments
   * still compile.
   */
  @x2.a2.f("profile/viewProfile")
  n2.b.b<ViewProfileCover> viewProfile(@x2.a2.t("memberId") String memberId, @x2.a2.t("channelId") String channelId);

  @x2.a2.o("profile/followingList")
  n2.b.b<SearchResultCover> getFollowing(@x2.a2.a FollowingListParam body);

  @x2.a2.o("profile/channellist")
  n2.b.b<ChannelsResponse> getChannelList(@x2.a2.a ChannelListParam body);

  /**
   * page and pageSize are boxed Integer here, so null can be passed for either.
   */
  @x2.a2.f("profile/blockList")
  n2.b.b<BlocklistCover> getBlockList(@x2.a2.t("page") Integer page, @x2.a2.t("pageSize") Integer pageSize);

  @x2.a2.o("profile/block")
  n2.b.b<Transporter> blockUser(@x2.a2.a BlockBody body);

  /**
   * Shares its path with getDailyCheckIn below. This call returns only a Transporter, the other a
   * DailyCheckInCover.
   */
  @x2.a2.o("profile/dailyCheckIn")
  n2.b.b<Transporter> dailyCheckIn();

  @x2.a2.o("profile/search")
  n2.b.b<SearchResultCover> searchProfiles(@x2.a2.a SearchResultParam body);

  @x2.a2.f("profile/searchHistory")
  n2.b.b<SearchHistoryCover> getSearchHistory();

  @x2.a2.f("profile/dailyCheckIn")
  n2.b.b<DailyCheckInCover> getDailyCheckIn();

  @x2.a2.o("profile/follow")
  n2.b.b<Transporter> follow(@x2.a2.a FollowParam body);

  final class ProfileApiCompanion {

    public static final ProfileApiCompanion INSTANCE = new ProfileApiCompanion();

    // Service instance, created on first access
    public static final p2.c api = n2.b.q.a.E(ProfileApiProvider.INSTANCE);

    public final ProfileApi getApi() {
      return (ProfileApi) api.getValue();
    }
  }
}
