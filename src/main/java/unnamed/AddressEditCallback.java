package unnamed;

import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;

/**
 * The address form that a save result reports to (ResponseHandler case 3): it shows the server's
 * message and closes.
 */
public final class AddressEditCallback {
    public final CreateAddressBookActivity this$0;

    public AddressEditCallback(CreateAddressBookActivity createAddressBookActivity) {
        this.this$0 = createAddressBookActivity;
    }
}
