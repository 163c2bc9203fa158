/*
 * Factory with no state, shared through INSTANCE; each invoke returns a fresh BannerViewModel,
 * which ChannelViewModel uses as the lazy initializer of its channel data source.
 */
package app.search.viewmodel;

import app.following.BannerViewModel;

public final class ChannelRepositoryFactory extends kotlin.jvm.internal.Lambda<BannerViewModel> implements kotlin.jvm.functions.Function0<BannerViewModel> {
   public static final ChannelRepositoryFactory INSTANCE = new ChannelRepositoryFactory();

   public ChannelRepositoryFactory() {
      super(0);
   }

   @Override
   public final BannerViewModel invoke() {
      return new BannerViewModel();
   }
}
