/*
 * Success callback for a checkout-cover request. It always posts SUCCESS to the view model's
 * connection status and then posts the cover to the LiveData given at construction. Unlike the
 * category and currency handlers, it makes no emptiness check.
 */
package merchant.product.loader;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.MerchantCheckoutCover;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckoutCoverHandler extends Lambda<Unit> implements Function1<MerchantCheckoutCover, Unit> {

  @Override public Unit invoke(MerchantCheckoutCover cover) {
    viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    liveData.postValue(cover);
    return Unit.INSTANCE;
  }

  public CheckoutCoverHandler(MerchantViewModel viewModel, MutableLiveData liveData) {
    super(1);
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  public final MutableLiveData liveData;
  public final MerchantViewModel viewModel;
}
