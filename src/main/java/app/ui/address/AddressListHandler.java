/*
 * Handles an address-list response as a one-argument Kotlin function. A null or empty
 * shipping-address collection posts EMPTY to the view model's connectionStatus. A non-empty one
 * posts SUCCESS and then the full response to liveData.
 */
package app.ui.address;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.AddressListCover;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressListHandler extends Lambda implements Function1 {
    public final AddressViewModel viewModel;
    public final MutableLiveData liveData;

    public AddressListHandler(AddressViewModel addressViewModel, MutableLiveData liveData) {
        super(1);
        this.viewModel = addressViewModel;
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object obj) {
        AddressListCover addressListCover = (AddressListCover) obj;
        Intrinsics.checkNotNullParameter(addressListCover, "it");
        Collection shippingAddresses = addressListCover.getShippingAddresses();
        if (shippingAddresses == null || shippingAddresses.isEmpty()) {
            // Unlike the detail handler, having no addresses is reported as EMPTY rather than
            // FAIL, and the response itself is not posted. For example, a cover with zero
            // addresses leaves liveData unchanged.
            this.viewModel.connectionStatus.postValue(ConnectionStatus.EMPTY);
        } else {
            this.viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
            this.liveData.postValue(addressListCover);
        }
        return Unit.INSTANCE;
    }
}
