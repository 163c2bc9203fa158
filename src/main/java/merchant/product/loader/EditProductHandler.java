/*
 * Success callback for an edit-product request. Instead of SUCCESS, it posts DISMISS_PROGRESS_BAR
 * to the view model's connection status, then passes the response cover to the LiveData given at
 * construction.
 */
package merchant.product.loader;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.MerchantEditProductCover;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditProductHandler extends Lambda<Unit> implements Function1<MerchantEditProductCover, Unit> {

  @Override public Unit invoke(MerchantEditProductCover cover) {
    // No emptiness check is made, so every response posts this same status.
    viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
    liveData.postValue(cover);
    return Unit.INSTANCE;
  }

  public EditProductHandler(MerchantViewModel viewModel, MutableLiveData liveData) {
    super(1);
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  public final MutableLiveData liveData;
  public final MerchantViewModel viewModel;
}
