/*
 * Success callback for a product-detail request. It always posts SUCCESS to the view model's
 * connection status, then posts the detail cover to the LiveData supplied at construction.
 */
package merchant.product.loader;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.MerchantProductDetailCover;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductDetailHandler extends Lambda<Unit> implements Function1<MerchantProductDetailCover, Unit> {

  @Override public Unit invoke(MerchantProductDetailCover cover) {
    // No emptiness check is made; every delivered cover counts as a success.
    viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    liveData.postValue(cover);
    return Unit.INSTANCE;
  }

  public ProductDetailHandler(MerchantViewModel viewModel, MutableLiveData liveData) {
    super(1);
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  public final MutableLiveData liveData;
  public final MerchantViewModel viewModel;
}
