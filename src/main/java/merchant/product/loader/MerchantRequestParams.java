/*
 * Pages through the merchant product list for a paging component. Each fetch sends the current
 * page, a page size of 10, the keyword and the category id to MerchantApi. The reply goes to a
 * success handler and an error handler, which both receive this loader, the callback and the
 * loading flag. A first load resets page to 1 and posts LOADING on connectionStatus; a load at the
 * end of the list posts LOADING on networkState instead.
 */
package merchant.product.loader;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.MerchantProductParam;

import app.live.ui.NetworkViewModel;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.network.api.MerchantApi;
import app.ui.callback.AppUtils;

import unnamed.ConnectionErrorHandler;
import unnamed.MerchantProductListHandler;

public final class MerchantRequestParams<T> implements PageLoader<T> {

  public final NetworkViewModel viewModel;
  /**
   * Set to 1 at construction and on a zero-items load; nothing in this class increments it.
   */
  public int page;
  public String categoryId;
  public String keyword;

  /**
   * loading marks a first load: only then is LOADING posted here, and the flag is passed on to
   * both handlers.
   */
  public final void fetchProducts(final boolean loading, final PageCallback<T> callback) {
    if (loading) viewModel.connectionStatus.postValue(ConnectionStatus.LOADING);

    AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().getMerchantProductList(
        new MerchantProductParam(page, 10, keyword, categoryId)
    ), new MerchantProductListHandler(0, this, callback, loading),
        new ConnectionErrorHandler(14, this, callback, loading));
  }

  public MerchantRequestParams(Application application, NetworkViewModel viewModel) {
    page = 1;
    this.viewModel = viewModel;
  }

  @Override
  public void onZeroItemsLoaded(PageCallback<T> callback) {
    page = 1;
    fetchProducts(true, callback);
  }

  @Override
  public void onItemAtEndLoaded(PageCallback<T> callback) {
    viewModel.networkState.postValue(NetworkState.Companion.getLOADING());
    fetchProducts(false, callback);
  }
}
