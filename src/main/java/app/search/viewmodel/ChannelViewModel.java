/*
 * Lazily creates a BannerViewModel as the network repository and a ChannelFeedSource of Channel
 * built on that same BannerViewModel. Each is created once, on first access, through a Kotlin lazy
 * delegate, and asking for the feed source first also creates the BannerViewModel.
 */
package app.search.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.Channel;

import app.following.BannerViewModel;
import app.following.ChannelFeedSource;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class ChannelViewModel extends BaseViewModel {
   public final kotlin.Lazy channelRepository$delegate;
   public final kotlin.Lazy channelDataSource$delegate;

   /**
    * The repository exposed to BaseViewModel is the BannerViewModel, not the feed source.
    */
   @Override
   public NetworkViewModel getRepository() {
      return this.getChannelDataSource();
   }

   public final ChannelFeedSource<Channel> getChannelRepository() {
      return (ChannelFeedSource<Channel>)this.channelRepository$delegate.getValue();
   }

   public final BannerViewModel getChannelDataSource() {
      return (BannerViewModel)this.channelDataSource$delegate.getValue();
   }

   public ChannelViewModel(Application application) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      final class ChannelFeedFactory extends kotlin.jvm.internal.Lambda<ChannelFeedSource<Channel>> implements kotlin.jvm.functions.Function0<ChannelFeedSource<Channel>> {
         ChannelFeedFactory() {
            super(0);
         }

         @Override
         public final ChannelFeedSource<Channel> invoke() {
            return new ChannelFeedSource<>(application, ChannelViewModel.this.getChannelDataSource());
         }
      }
      // Both delegates are assigned only after super(application) returns, so no getter may run
      // earlier; the feed factory reads channelDataSource$delegate only when invoked, by which
      // time both are set.
      this.channelRepository$delegate = kotlin.LazyKt.lazy(new ChannelFeedFactory());
      this.channelDataSource$delegate = kotlin.LazyKt.lazy(ChannelRepositoryFactory.INSTANCE);
   }
}
