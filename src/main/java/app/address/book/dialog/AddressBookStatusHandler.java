/*
 * Reacts to connection-status changes on the address book screen by offering a way to reload
 * addresses. One status shows an inline retry view and another shows a retry dialog. Both retry
 * paths call the activity's loadAddresses.
 */
package app.address.book.dialog;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;

import app.live.ui.DialogHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressBookStatusHandler
extends Lambda<kotlin.Unit>
implements Function1<ConnectionStatus, kotlin.Unit> {
    public final AddressBookActivity activity;

    public AddressBookStatusHandler(AddressBookActivity addressBookActivity) {
        super(1);
        this.activity = addressBookActivity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "it");
        // Ordinal 1 shows the inline retry view, ordinal 3 shows the retry dialog, and every other
        // ordinal returns without any UI change.
        int ordinal = connectionStatus.ordinal();
        if (ordinal != 1) {
            if (ordinal == 3) {
                DialogHelper.showRetryDialog(this.activity, true, new AddressListRetryAction(this), null, 4, null);
            }
        } else {
            this.activity.showRetryView(new AddressListRefreshAction(this));
        }
        return kotlin.Unit.INSTANCE;
    }
}
