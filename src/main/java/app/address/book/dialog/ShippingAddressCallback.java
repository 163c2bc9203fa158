/*
 * Typed callback for address rows that holds only the AddressBookActivity.
 * DeleteAddressClickListener uses that activity to reach the view model, show messages and own the
 * result observer.
 */
package app.address.book.dialog;

import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;
import com.dravavel.whalelivestream.network.response.ShippingAddresses;

import app.ui.callback.TypedCallback;

public final class ShippingAddressCallback
implements TypedCallback<ShippingAddresses> {
    public final AddressBookActivity activity;

    public ShippingAddressCallback(AddressBookActivity addressBookActivity) {
        this.activity = addressBookActivity;
    }
}
