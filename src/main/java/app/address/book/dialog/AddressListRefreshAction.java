/*
 * Retry callback for the inline retry view; it reloads the address list through the activity held
 * by its AddressBookStatusHandler.
 */
package app.address.book.dialog;

import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;

import app.ui.callback.RetryCallback;

public final class AddressListRefreshAction
implements RetryCallback {
    public final AddressBookStatusHandler handler;

    @Override
    public void onRetry() {
        AddressBookActivity activity = this.handler.activity;
        activity.loadAddresses();
    }

    public AddressListRefreshAction(AddressBookStatusHandler addressBookStatusHandler) {
        this.handler = addressBookStatusHandler;
    }
}
