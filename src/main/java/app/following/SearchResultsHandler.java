/*
 * Handles a following-list page for FollowingPagingSource. It advances the page, passes any
 * results to the paging callback and marks networkState2 LOADED.
 */
package app.following;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.SearchResultCover;

import java.util.ArrayList;

import l2.b.a.n.paging.PageCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsHandler extends Lambda<Unit> implements Function1<SearchResultCover, Unit> {
   public final FollowingPagingSource source;
   public final PageCallback callback;

   @Override
   public Unit invoke(SearchResultCover searchResultCover) {
      // The page is incremented before the null check, so even a response with no results moves
      // from, say, page 2 to page 3.
      source.page++;
      ArrayList<SearchResult> searchResults = searchResultCover.getSearchResult();
      if (searchResults != null) {
         // mask 2: the flag argument takes its default value
         PageCallback.onPageResultDefault(callback, searchResults, false, 2, null);
      }

      // Always posted, so the LOADING set by onItemAtEndLoaded is cleared whether or not results
      // came back.
      source.viewModel.networkState2.postValue(NetworkState.Companion.getLOADED());
      return Unit.INSTANCE;
   }

   public SearchResultsHandler(FollowingPagingSource source, PageCallback callback) {
      super(1);
      this.source = source;
      this.callback = callback;
   }

}
