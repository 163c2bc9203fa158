/*
 * Pages channels from ProfileApi into a FollowingViewModel. Both paging entry points call
 * loadChannels. ChannelsLoadedHandler appends each page to the view model's channel list and
 * advances the page, while ErrorCallback handles failures.
 */
package app.following;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.ChannelListParam;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.network.api.ProfileApi;
import app.live.ui.BaseViewModel;
import app.ui.callback.AppUtils;
import unnamed.ErrorCallback;

public final class ChannelPagingSource<T> implements PageLoader<T> {

   public FollowingViewModel viewModel;
   /**
    * Paging starts at page 2, not 1, and onZeroItemsLoaded resets it to 2.
    */
   public int page = 2;

   public final void loadChannels(final PageCallback<T> callback) {
      final ChannelListParam channelListParam = new ChannelListParam(page);
      AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().getChannelList(channelListParam), new ChannelsLoadedHandler(this, callback), new ErrorCallback(25, this));
   }

   @Override
   public void onItemAtEndLoaded(final PageCallback<T> callback) {
      // Only later pages post LOADING to networkState; the first load posts no status here.
      viewModel.networkState.postValue(NetworkState.Companion.getLOADING());
      this.loadChannels(callback);
   }

   public ChannelPagingSource(final Application application, final FollowingViewModel repository, final BaseViewModel viewModel) {
      super();
      this.viewModel = repository;
   }

   @Override
   public void onZeroItemsLoaded(final PageCallback<T> callback) {
      this.page = 2;
      this.loadChannels(callback);
   }
}
