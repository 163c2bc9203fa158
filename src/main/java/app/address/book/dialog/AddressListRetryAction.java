/*
 * Retry callback passed to the retry dialog; it reloads the address list through the activity held
 * by the AddressBookStatusHandler that created it.
 */
package app.address.book.dialog;

import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;

import app.ui.callback.RetryCallback;

public final class AddressListRetryAction
implements RetryCallback {
    public final AddressBookStatusHandler handler;

    @Override
    public void onRetry() {
        AddressBookActivity activity = this.handler.activity;
        activity.loadAddresses();
    }

    public AddressListRetryAction(AddressBookStatusHandler addressBookStatusHandler) {
        this.handler = addressBookStatusHandler;
    }
}
