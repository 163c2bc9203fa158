/*
 * Handles an address-detail response as a one-argument Kotlin function. It reads the country list
 * and posts FAIL to the view model's connectionStatus when that list is null or empty. Otherwise
 * it posts SUCCESS and then hands the whole response to the liveData it was built with.
 */
package app.ui.address;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.AddressDetailCover;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressDetailHandler extends Lambda implements Function1 {
    public final AddressViewModel viewModel;
    public final MutableLiveData liveData;

    public AddressDetailHandler(AddressViewModel addressViewModel, MutableLiveData liveData) {
        super(1);
        this.viewModel = addressViewModel;
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object obj) {
        AddressDetailCover addressDetailCover = (AddressDetailCover) obj;
        Intrinsics.checkNotNullParameter(addressDetailCover, "it");
        Collection countryList = addressDetailCover.getCountryList();
        // An empty country list counts as failure here. liveData then keeps whatever value it held
        // before, and only the status changes.
        if (countryList == null || countryList.isEmpty()) {
            this.viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
        } else {
            this.viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
            this.liveData.postValue(addressDetailCover);
        }
        return Unit.INSTANCE;
    }
}
