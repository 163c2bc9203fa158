/*
 * Gives the block list screen a lazily created BlocklistRepository and a lazily created paging
 * source bound to it. The repository holder is set up as a field. The pager factory is built in
 * the constructor and reads the repository through getBlocklistRepository only when the pager is
 * first requested, so both share one repository and its status LiveData.
 */
package app.viewmodel;

import android.app.Application;

import app.coin.callback.BlocklistPagingSource;
import app.coin.callback.BlocklistRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

import com.dravavel.whalelivestream.network.response.BlocklistData;

public final class BlocklistViewModel extends BaseViewModel {

  public final kotlin.Lazy blocklistPager$delegate;

  public final kotlin.Lazy blocklistRepositoryHolder$delegate = kotlin.LazyKt.lazy(BlocklistRepositoryFactory.INSTANCE);

  @Override
  public NetworkViewModel getRepository() {
    return getBlocklistRepository();
  }

  public final BlocklistRepository getBlocklistRepository() {
    return (BlocklistRepository) this.blocklistRepositoryHolder$delegate.getValue();
  }

  public BlocklistViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    // Captures the application so the source can be built later; the Lazy caches the result, so it
    // is built at most once per view model.
    final class BlocklistPagerFactory extends kotlin.jvm.internal.Lambda<BlocklistPagingSource<BlocklistData>>
        implements kotlin.jvm.functions.Function0<BlocklistPagingSource<BlocklistData>> {
      BlocklistPagerFactory() {
        super(0);
      }

      @Override
      public BlocklistPagingSource<BlocklistData> invoke() {
        return new BlocklistPagingSource<>(application, BlocklistViewModel.this.getBlocklistRepository());
      }
    }
    this.blocklistPager$delegate = kotlin.LazyKt.lazy(new BlocklistPagerFactory());
  }
}
