/*
 * Success callback for a category request. It sets the view model's connection status to EMPTY or
 * SUCCESS, then hands the received category cover to the caller's LiveData.
 * MerchantProductViewModel.loadCategories builds one for each request and returns that LiveData.
 */
package merchant.product.loader;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.MerchantCategoryCover;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryHandler extends Lambda<Unit> implements Function1<MerchantCategoryCover, Unit> {

  @Override public Unit invoke(MerchantCategoryCover cover) {
    // getCategories() is read with no null check, so a null list would throw here; only an empty
    // list maps to EMPTY.
    viewModel.connectionStatus.postValue(
        cover.getCategories().isEmpty() ? ConnectionStatus.EMPTY : ConnectionStatus.SUCCESS);
    liveData.postValue(cover);
    return Unit.INSTANCE;
  }

  public CategoryHandler(MerchantViewModel viewModel, MutableLiveData liveData) {
    super(1);
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  public final MutableLiveData liveData;
  public final MerchantViewModel viewModel;
}
