/*
 * Combines a search-result response and a channel response into one FollowingTabModel, the input
 * that FollowingTabHandler reads. It holds no state, so the shared INSTANCE can serve every
 * caller.
 */
package app.following;

import com.dravavel.whalelivestream.network.response.ChannelsResponse;
import com.dravavel.whalelivestream.network.response.FollowingTabModel;
import com.dravavel.whalelivestream.network.response.SearchResultCover;

public final class TabCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction<SearchResultCover, ChannelsResponse, FollowingTabModel> {
   public static final TabCombiner INSTANCE = new TabCombiner();

   public FollowingTabModel apply(SearchResultCover resultCover, ChannelsResponse channelResponse) {
      return new FollowingTabModel(resultCover, channelResponse);
   }
}
