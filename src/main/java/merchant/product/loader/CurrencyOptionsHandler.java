/*
 * Success callback for a currency-option request. It posts EMPTY or SUCCESS to the view model's
 * connection status, then passes the cover to the LiveData given at construction.
 */
package merchant.product.loader;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.MerchantCurrencyOptionCover;

import androidx.lifecycle.MutableLiveData;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrencyOptionsHandler extends Lambda<Unit> implements Function1<MerchantCurrencyOptionCover, Unit> {

  @Override public Unit invoke(MerchantCurrencyOptionCover cover) {
    Collection currencyOptions = cover.getCurrencyOptions();
    // A null option list and an empty one both give EMPTY, so observers treat them alike; the
    // cover is posted in either case.
    viewModel.connectionStatus.postValue(
        currencyOptions == null || currencyOptions.isEmpty() ? ConnectionStatus.EMPTY : ConnectionStatus.SUCCESS);
    liveData.postValue(cover);
    return Unit.INSTANCE;
  }

  public CurrencyOptionsHandler(MerchantViewModel viewModel, MutableLiveData liveData) {
    super(1);
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  public final MutableLiveData liveData;
  public final MerchantViewModel viewModel;
}
