/*
 * Handles a successful ProfileApi channel page for ChannelPagingSource by appending it to the view
 * model and passing it on to the paging callback.
 */
package app.following;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.ChannelsResponse;

import java.util.ArrayList;

import l2.b.a.n.paging.PageCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelsLoadedHandler extends Lambda<Unit> implements Function1<ChannelsResponse, Unit> {
   public final ChannelPagingSource repository;
   public final PageCallback callback;

   @Override
   public Unit invoke(ChannelsResponse response) {
      ArrayList<Channel> channels = response.getChannels();
      // A null channel list skips both the append and the page callback, yet the page still
      // advances below.
      if (channels != null) {
         repository.viewModel.channels.addAll(channels);
         callback.onPageResult(channels, true);
      }

      // Advancing after every success means a load of page 2 asks for page 3 next.
      repository.page++;
      repository.viewModel.networkState.postValue(NetworkState.Companion.getLOADED());
      return Unit.INSTANCE;
   }

   public ChannelsLoadedHandler(ChannelPagingSource repository, PageCallback callback) {
      super(1);
      this.repository = repository;
      this.callback = callback;
   }

}
