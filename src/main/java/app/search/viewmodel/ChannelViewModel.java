package app.search.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.Channel;

import app.following.BannerViewModel;
import app.following.ChannelFeedSource;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

/**
 * getNetworkModel returns the BannerViewModel, not the channel feed source.
 */
public final class ChannelViewModel extends BaseViewModel {
   public final p2.c channelRepository$delegate;
   public final p2.c channelDataSource$delegate;

   @Override
   public NetworkViewModel getNetworkModel() {
      return this.getChannelDataSource();
   }

   public final ChannelFeedSource<Channel> getChannelRepository() {
      return (ChannelFeedSource<Channel>)this.channelRepository$delegate.getValue();
   }

   public final BannerViewModel getChannelDataSource() {
      return (BannerViewModel)this.channelDataSource$delegate.getValue();
   }

   public ChannelViewModel(Application application) {
      p2.r.c.i.e(application, "application");
      super(application);
      // invoke reads channelDataSource$delegate, which is assigned only after this factory is
      // handed over. invoke must not run before that assignment.
      final class ChannelFeedFactory extends p2.r.c.j implements p2.r.b.a<ChannelFeedSource<Channel>> {
         ChannelFeedFactory() {
            super(0);
         }

         @Override
         public final ChannelFeedSource<Channel> invoke() {
            return new ChannelFeedSource<>(application, ChannelViewModel.this.getChannelDataSource());
         }
      }
      this.channelRepository$delegate = n2.b.q.a.E(new ChannelFeedFactory());
      this.channelDataSource$delegate = n2.b.q.a.E(ChannelRepositoryFactory.INSTANCE);
   }
}
