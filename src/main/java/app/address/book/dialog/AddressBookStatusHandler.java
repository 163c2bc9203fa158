package app.address.book.dialog;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;

import app.live.ui.DialogHelper;

import p2.r.b.l;
import p2.r.c.i;
import p2.r.c.j;

/**
 * Reacts to connection status changes on the address book screen.
 */
public final class AddressBookStatusHandler
extends j
implements l<ConnectionStatus, p2.l> {
    public final AddressBookActivity activity;

    public AddressBookStatusHandler(AddressBookActivity addressBookActivity) {
        super(1);
        this.activity = addressBookActivity;
    }

    @Override
    public p2.l invoke(ConnectionStatus connectionStatus) {
        i.e(connectionStatus, "it");
        // Ordinal 1 installs a retry callback and ordinal 3 shows a retryable error dialog; other
        // states do nothing. Reordering the enum changes which branch runs.
        int ordinal = connectionStatus.ordinal();
        if (ordinal != 1) {
            if (ordinal == 3) {
                DialogHelper.showErrorDialog(this.activity, true, new AddressListRetryAction(this), null, 4, null);
            }
        } else {
            this.activity.setRetryCallback(new AddressListRefreshAction(this));
        }
        return p2.l.a;
    }
}
