/*
 * Pages the current user's following list from ProfileApi, ten entries per request. loadFollowing
 * takes the member id from the profile stored in preferences. It then hands the response to
 * SearchResultsHandler, which advances the page and reports LOADED on networkState2, the same
 * LiveData that onItemAtEndLoaded sets to LOADING.
 */
package app.following;

import android.app.Application;
import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.FollowingListParam;
import com.dravavel.whalelivestream.network.response.ProfileCover;

import app.live.ui.BaseViewModel;
import app.media.UserSession;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.network.api.ProfileApi;
import app.ui.callback.AppUtils;
import app.support.ViewInflater;
import unnamed.ErrorCallback;

public final class FollowingPagingSource<T> implements PageLoader<T> {

   public int page;
   public FollowingViewModel viewModel;

   public final void loadFollowing(final PageCallback<T> callback) {
      final String profileJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
      ProfileCover profileCover;
      // With no stored profile, the request goes out with a null member id.
      if (TextUtils.isEmpty(profileJson)) {
         profileCover = null;
      } else {
         // the stored profile is parsed once and then cached
         if (UserSession.cachedProfile == null) {
            // The cache is a static field, so it is shared across instances, and later calls reuse
            // it without reading the stored string again.
            UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(profileJson, ProfileCover.class);
         }
         profileCover = UserSession.cachedProfile;
      }

      String memberId = profileCover != null ? profileCover.getMemberId() : null;

      FollowingListParam followingListParam = new FollowingListParam(memberId, page, 10);
      AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().getFollowing(followingListParam), new SearchResultsHandler(this, callback), new ErrorCallback(26, this));
   }

   @Override
   public void onItemAtEndLoaded(final PageCallback<T> callback) {
      // Uses networkState2, which keeps this list's loading state separate from the channel list's
      // networkState.
      this.viewModel.networkState2.postValue(NetworkState.Companion.getLOADING());
      this.loadFollowing(callback);
   }

   public FollowingPagingSource(final Application application, final FollowingViewModel repository, final BaseViewModel viewModel) {
      super();
      this.viewModel = repository;
      // Paging starts at page 2, and onZeroItemsLoaded resets it to 2.
      page = 2;
   }


   @Override
   public void onZeroItemsLoaded(final PageCallback<T> callback) {
      page = 2;
      loadFollowing(callback);
   }
}
