/*
 * Handles the confirm button of a delete-address dialog. It refuses, with a message, to delete the
 * default address or the one currently selected. Otherwise it sets the address view model's status
 * to LOADING, sends a remove request carrying only the address id, and observes a new LiveData for
 * the outcome. A ResponseHandler tagged 2, which receives this listener, handles that outcome.
 */
package app.address.book.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;
import com.dravavel.whalelivestream.network.body.AddressBookParam;
import com.dravavel.whalelivestream.network.response.ShippingAddresses;
import com.whalemediamy.whalelive.R;

import app.ui.address.factory.AddressViewModelFactory;
import app.live.ui.NetworkViewModel;
import app.network.api.MerchantApi;
import app.ui.callback.AppUtils;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ErrorCallback;
import unnamed.ResponseHandler;
import unnamed.TransporterResultHandler;

public final class DeleteAddressClickListener implements DialogInterface.OnClickListener {
    public final ShippingAddressCallback callback;
    public final ShippingAddresses address;
    public final boolean selected;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ShippingAddresses shippingAddresses = this.address;
        // The default check comes first, so an address that is both default and selected gets the
        // default-address message.
        if (Intrinsics.areEqual(shippingAddresses != null ? shippingAddresses.getDefaultAddress() : null, Boolean.TRUE)) {
            AddressBookActivity addressBookActivity = this.callback.activity;
            addressBookActivity.showMessage(addressBookActivity.getString(R.string.alert_delete_default_address_message));
            return;
        }
        if (this.selected) {
            AddressBookActivity addressBookActivity = this.callback.activity;
            addressBookActivity.showMessage(addressBookActivity.getString(R.string.alert_delete_selected_address_message));
            return;
        }
        AddressViewModelFactory viewModel = this.callback.activity.getViewModel();
        ShippingAddresses current = this.address;
        // A null address gives a null id, which is still sent in the request.
        String addressId = current != null ? current.getAddressId() : null;
        NetworkViewModel networkViewModel = viewModel.getAddressViewModel();
        // A new LiveData is created for each confirm, so this delete's result is kept apart from
        // earlier ones. TransporterResultHandler receives it to write into, and it is observed
        // with the activity as lifecycle owner.
        LiveData result = new MutableLiveData<>();
        // LOADING is posted before the request starts. Because postValue delivers asynchronously
        // on the main thread, observers may see it after this method returns.
        networkViewModel.connectionStatus.postValue(ConnectionStatus.LOADING);
        // Only the address id is sent; 1022 is the default-argument mask for the remaining fields
        AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().removeShippingAddress(
                        new AddressBookParam(addressId, null, null, null, null, null, null, null, null, null)),
                new TransporterResultHandler(1, networkViewModel, result), new ErrorCallback(3, networkViewModel));
        result.observe(this.callback.activity, new ResponseHandler<>(2, this));
    }

    public DeleteAddressClickListener(ShippingAddressCallback shippingAddressCallback, ShippingAddresses shippingAddresses, boolean selected, int position) {
        this.callback = shippingAddressCallback;
        this.address = shippingAddresses;
        this.selected = selected;
        this.position = position;
    }
}
