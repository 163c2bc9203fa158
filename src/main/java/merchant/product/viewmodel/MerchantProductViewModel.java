/*
 * Screen-level view model for merchant products. It creates its MerchantViewModel, list loader and
 * search loader lazily through kotlin Lazy, so each is built on first access and then reused. Both
 * loaders get the same MerchantViewModel, so their status posts reach the same LiveData that
 * loadCategories uses, and getRepository returns that object too. loadCategories starts a category
 * request and returns a new LiveData that CategoryHandler fills on success.
 */
package merchant.product.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.MerchantCategoryCover;
import com.dravavel.whalelivestream.network.response.MerchantProductList;

import androidx.lifecycle.MutableLiveData;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import merchant.product.loader.CategoryHandler;
import merchant.product.loader.MerchantRequestParams;
import merchant.product.loader.MerchantViewModel;
import merchant.product.loader.ProductSearchLoader;
import app.network.api.MerchantApi;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import unnamed.ErrorCallback;

public final class MerchantProductViewModel extends BaseViewModel {
  /**
   * ProductViewModelFactory builds a new MerchantViewModel; lazy() runs it once and keeps the
   * result.
   */
  public final Lazy productViewModel = kotlin.LazyKt.lazy(
      ProductViewModelFactory.INSTANCE);
  public final Lazy productListLoader;
  public final Lazy searchLoader;

  public final MutableLiveData<MerchantCategoryCover> loadCategories(String type) {
    MerchantViewModel viewModel = getProductViewModel();
    MutableLiveData<MerchantCategoryCover> data = new MutableLiveData<>();
    // LOADING goes out before the request starts; CategoryHandler later replaces it with EMPTY or
    // SUCCESS.
    viewModel.connectionStatus.postValue(ConnectionStatus.LOADING);

    AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().getProductCategories(type),
        new CategoryHandler(viewModel, data),
        new ErrorCallback(53, viewModel));
    // The LiveData is returned empty and gets a value only when the request succeeds; each call
    // creates a separate one.
    return data;
  }

  public final MerchantRequestParams<MerchantProductList> getProductListLoader() {
    return (MerchantRequestParams) productListLoader.getValue();
  }

  public final ProductSearchLoader<MerchantProductList> getSearchLoader() {
    return (ProductSearchLoader) searchLoader.getValue();
  }

  @Override
  public MerchantViewModel getRepository() {
    return getProductViewModel();
  }

  public final MerchantViewModel getProductViewModel() {
    return (MerchantViewModel) productViewModel.getValue();
  }

  public MerchantProductViewModel(final Application application) {
    super(application);
    productListLoader = kotlin.LazyKt.lazy(new Function0<MerchantRequestParams<MerchantProductList>>() {

      @Override
      public MerchantRequestParams<MerchantProductList> invoke() {
        return new MerchantRequestParams<>(application, getProductViewModel());
      }
    });
    searchLoader = kotlin.LazyKt.lazy(new Function0<ProductSearchLoader<MerchantProductList>>() {

      @Override
      public ProductSearchLoader<MerchantProductList> invoke() {
        return new ProductSearchLoader<>(application, getProductViewModel());
      }
    });
  }
}
