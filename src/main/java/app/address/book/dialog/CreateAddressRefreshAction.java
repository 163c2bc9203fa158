/*
 * Retry callback for the create-address retry dialog; it reloads the address details through the
 * activity held by its CreateAddressStatusHandler.
 */
package app.address.book.dialog;

import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;

import app.ui.callback.RetryCallback;

public final class CreateAddressRefreshAction
implements RetryCallback {
    public final CreateAddressStatusHandler handler;

    @Override
    public void onRetry() {
        CreateAddressBookActivity activity = this.handler.activity;
        activity.loadAddressDetail();
    }

    public CreateAddressRefreshAction(CreateAddressStatusHandler createAddressStatusHandler) {
        this.handler = createAddressStatusHandler;
    }
}
