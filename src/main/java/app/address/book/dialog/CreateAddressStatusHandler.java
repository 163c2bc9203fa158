package app.address.book.dialog;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;

import app.live.ui.DialogHelper;

import p2.r.b.l;
import p2.r.c.i;
import p2.r.c.j;

/**
 * Only ordinal 3 is handled, by showing an error dialog whose retry reloads the address detail.
 * Every other state is ignored.
 */
public final class CreateAddressStatusHandler
extends j
implements l<ConnectionStatus, p2.l> {
    public final CreateAddressBookActivity activity;

    public CreateAddressStatusHandler(CreateAddressBookActivity createAddressBookActivity) {
        super(1);
        this.activity = createAddressBookActivity;
    }

    @Override
    public p2.l invoke(ConnectionStatus connectionStatus) {
        i.e(connectionStatus, "it");
        if (connectionStatus.ordinal() == 3) {
            DialogHelper.showErrorDialog(this.activity, true, new CreateAddressRefreshAction(this), null, 4, null);
        }
        return p2.l.a;
    }
}
