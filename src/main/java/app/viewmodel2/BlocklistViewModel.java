package app.viewmodel2;

import android.app.Application;

import app.coin.callback.BlocklistPagingSource;
import app.coin.callback.BlocklistRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

import com.dravavel.whalelivestream.network.response.BlocklistData;

public final class BlocklistViewModel extends BaseViewModel {

  public final p2.c blocklistPager$delegate;

  public final p2.c blocklistRepositoryHolder$delegate = n2.b.q.a.E(BlocklistRepositoryFactory.INSTANCE);

  @Override
  public NetworkViewModel getRepository() {
    return getBlocklistRepository();
  }

  /**
   * The cast fails if the holder ever yields a type other than BlocklistRepository.
   */
  public final BlocklistRepository getBlocklistRepository() {
    return (BlocklistRepository) this.blocklistRepositoryHolder$delegate.getValue();
  }

  public BlocklistViewModel(Application application) {
    super(application);
    p2.r.c.i.e(application, "application");
    final class BlocklistPagerFactory extends p2.r.c.j
        implements p2.r.b.a<BlocklistPagingSource<BlocklistData>> {
      BlocklistPagerFactory() {
        super(0);
      }

      @Override
      public BlocklistPagingSource<BlocklistData> invoke() {
        return new BlocklistPagingSource<>(application, BlocklistViewModel.this.getBlocklistRepository());
      }
    }
    // Built in the constructor because the factory captures the application parameter. The pager
    // and getRepository() both go through getBlocklistRepository().
    this.blocklistPager$delegate = n2.b.q.a.E(new BlocklistPagerFactory());
  }
}
